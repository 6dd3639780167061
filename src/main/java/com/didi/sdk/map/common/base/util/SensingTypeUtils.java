/*
 * Decides whether a distance is close enough to snap to. It divides the distance by the screen
 * width and compares the ratio with a rate from MapLevelConfig that depends on the drag count, and
 * the sensing type chooses which rate.
 */
package com.didi.sdk.map.common.base.util;

import android.content.Context;

import com.didi.sdk.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingTypeUtils {
    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";//同上下车点
    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";//吸附下车点

    /**
     *
     * @param sensingDistance 预设感知距离
     * @param mapDragTimes 地图拖动次数
     * @param context 上下文
     * @param sensingType 感知的类型
     * @return 是否在感知范围内
     */
    public static boolean isSensingInRange(double sensingDistance, int mapDragTimes, Context context, @SensingTypeDef String sensingType) {
        boolean isInRange = false;
        // A null context or a negative distance always yields false.
        if (context == null) {
            return isInRange;
        }
        if (sensingDistance < 0) {
            return isInRange;
        }
        if (SYNC_DEPARTURE_SENSING_TYPE.equals(sensingType)) {
            // Example: a distance of 40 on a screen 1080 wide gives about 0.037, which is within
            // 0.05 on the first drag.
            isInRange = (sensingDistance / ScreenUtil.getScreenWidth(context)
                    <= MapLevelConfig.getSyncDepartureAdsorbRate(mapDragTimes));
        } else if (DESTINATION_SENSING_TYPE.equals(sensingType)) {
            isInRange = (sensingDistance / ScreenUtil.getScreenWidth(context)
                    <= MapLevelConfig.getAdsorbRate(mapDragTimes));
        } else {
            // Any other type, null included, uses the same rate as DESTINATION_SENSING_TYPE.
            isInRange = (sensingDistance / ScreenUtil.getScreenWidth(context)
                    <= MapLevelConfig.getAdsorbRate(mapDragTimes));
        }
        return isInRange;
    }

    /**
     * Source-only marker with no members, so it places no restriction on sensingType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingTypeDef {
    }
}
