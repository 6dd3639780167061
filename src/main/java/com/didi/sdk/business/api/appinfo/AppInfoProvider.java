package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

/**
 * 获取应用必要的基础数据，提供环境信息
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider
public interface AppInfoProvider {

    /**
     * 获取全局 Context 对象
     * @return Context
     */
    Context getContext ();

    /**
     * 获取应用版本
     * @return 应用版本
     */
    String getAppVersion();

    /**
     * 获取渠道号
     * @return 渠道号
     */
    String getChannel();

    /**
     * 获取用户的手机号
     * @return String，手机号码
     */
    String getPhoneNumber();

    /**
     * 获取当前设备的标识
     */
    String getDeviceId();

    /**
     * 获取用户ID
     */
    String getUserId();

    /**
     * 获取当前OS版本号
     */
    String getOsVersion();

    /**
     * Callers normally reach this through AppInfoProviderImpl. It returns null, 0, 0.0 or false
     * when no implementation is registered, so callers must handle those values.
     */
    int getAppType();

    /**
     * 获取城市名
     */
    String getCityName();

    boolean isDebug();

    double getLatitude();

    double getLongitude();

    int getNetworkType();

    String getToken();

    /**
     * 获取本地使用的语言信息
     * @return 语言
     */
    String getLanguage();

    /**
     * @return 会话标识
     */
    String getSessionId();

    LocationInfo getLocation();

    /**
     * 获取环境信息
     */
    Environment getEnvironment();

    /**
     * 获取前台 Activity
     */
    Activity getTopActivity();

    Activity getCurrentActivity();
}
