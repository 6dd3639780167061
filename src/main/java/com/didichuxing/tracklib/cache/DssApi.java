/*
 * Names the remote operations as string constants: server time, heartbeats, rule and
 * location-based warning data, driver info, collision, risk, bump and sudden-event reports,
 * distraction start, exemption and end, journey start and end, and risk upload.
 */
package com.didichuxing.tracklib.cache;

/**
 * Being interface fields, each constant is implicitly public, static and final.
 */
public interface DssApi {

    String SERVER_TIME = "kop.time";

    String HEARTBEAT = "pf.dss.heatbeat"; // 发送心跳检测

    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU"; // 带有运动信息的心跳

    String GET_RULE_INFO = "pf.dss.getRuleInfo"; // 获取规则信息

    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo"; // 司机信息上报

    String GET_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation"; // 基于位置的预警数据获取

    /**
     * These two use the lj.dss.d prefix, while the location warning and bump constants use
     * dss.xuanwu.b and the rest use pf.dss or kop.
     */
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";

    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

    String REPORT_COLLISION = "pf.dss.reportCollision"; // 碰撞上报

    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior"; // 危险驾驶

    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert"; // 震动预警

    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";

    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    String START_DISTRACTION = "pf.dss.startDistraction"; // 开启分心事件

    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt"; // 豁免分心事件

    String END_DISTRACTION = "pf.dss.endDistraction";//结束分心事件

    String START_JOURNEY = "pf.dss.startJourney"; // 行程开始

    String END_JOURNEY = "pf.dss.endJourney"; // 行程结束

    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
}
