/*
 * Forwards every AppInfoProvider call to one implementation obtained through the foundation SPI
 * ServiceLoader and offers the result as a lazily built singleton. The lookup runs once, when
 * getInstance is first called, and its result stays in a final field for the life of the process.
 * Each getter checks that result for null and, when no delegate was obtained, returns a fixed
 * default instead of throwing: null for objects, 0 for int, 0.0 for double and false for isDebug.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

public final class AppInfoProviderImpl implements AppInfoProvider {
    /**
     * Set once in the constructor, so a provider that becomes available after the first
     * getInstance call is never picked up. A null here switches every getter to its default.
     */
    private final AppInfoProvider delegate;

    /**
     * Private so that only SingletonHolder creates the instance, which means the ServiceLoader
     * lookup runs exactly once.
     */
    private AppInfoProviderImpl() {
        this.delegate = com.didichuxing.foundation.spi.ServiceLoader.load(AppInfoProvider.class).get();
    }

    /**
     * Holder idiom: the JVM initializes this class, and with it INSTANCE, on first access from
     * getInstance, once and thread-safely without explicit locking.
     */
    private static final class SingletonHolder {
        static final AppInfoProviderImpl INSTANCE = new AppInfoProviderImpl();
    }

    public static final AppInfoProviderImpl getInstance() {
        return AppInfoProviderImpl.SingletonHolder.INSTANCE;
    }

    @Override
    public final Context getContext () {
        return this.delegate != null ? this.delegate.getContext() : null;
    }

    /**
     * 获取应用版本
     * @return 应用版本
     */
    @Override
    public final String getAppVersion() {
        return this.delegate != null ? this.delegate.getAppVersion() : null;
    }

    /**
     * 获取渠道号
     * @return 渠道号
     */
    @Override
    public final String getChannel() {
        return this.delegate != null ? this.delegate.getChannel() : null;
    }

    /**
     * 获取用户的手机号
     * @return String，手机号码
     */
    @Override
    public final String getPhoneNumber() {
        return this.delegate != null ? this.delegate.getPhoneNumber() : null;
    }

    /**
     * 获取当前设备的标识
     */
    @Override
    public final String getDeviceId() {
        return this.delegate != null ? this.delegate.getDeviceId() : null;
    }

    /**
     * 获取用户ID
     */
    @Override
    public final String getUserId() {
        return this.delegate != null ? this.delegate.getUserId() : null;
    }

    /**
     * 获取当前OS版本号
     */
    @Override
    public final String getOsVersion() {
        return this.delegate != null ? this.delegate.getOsVersion() : null;
    }

    @Override
    public final int getAppType() {
        // Without a delegate the result is 0, so callers cannot tell a missing provider from a
        // real app type of 0.
        return this.delegate != null ? this.delegate.getAppType() : 0;
    }

    /**
     * 获取城市名
     */
    @Override
    public final String getCityName() {
        return this.delegate != null ? this.delegate.getCityName() : null;
    }

    @Override
    public final boolean isDebug() {
        // The short-circuit && returns false without a delegate, so debug stays off unless a
        // provider says otherwise.
        return this.delegate != null && this.delegate.isDebug();
    }

    @Override
    public final double getLatitude() {
        // Without a delegate both coordinates fall back to 0.0, which is a real point on the map,
        // not a marker for a missing location.
        return this.delegate != null ? this.delegate.getLatitude() : 0.0D;
    }

    @Override
    public final double getLongitude() {
        return this.delegate != null ? this.delegate.getLongitude() : 0.0D;
    }

    @Override
    public final int getNetworkType() {
        return this.delegate != null ? this.delegate.getNetworkType() : 0;
    }

    @Override
    public final String getToken() {
        return this.delegate != null ? this.delegate.getToken() : null;
    }

    /**
     * 获取本地使用的语言信息
     *
     * @return 语言
     */
    @Override
    public final String getLanguage() {
        return this.delegate != null ? this.delegate.getLanguage() : null;
    }

    /**
     * @return 会话标识
     */
    @Override
    public final String getSessionId() {
        return this.delegate != null ? this.delegate.getSessionId() : null;
    }

    @Override
    public final LocationInfo getLocation() {
        return this.delegate != null ? this.delegate.getLocation() : null;
    }

    /**
     * 获取环境信息
     */
    @Override
    public final Environment getEnvironment() {
        return this.delegate != null ? this.delegate.getEnvironment() : null;
    }

    /**
     * 获取前台 Activity
     */
    @Override
    public final Activity getTopActivity() {
        return this.delegate != null ? this.delegate.getTopActivity() : null;
    }

    /**
     * 获取当前 Activity
     */
    @Override
    public final Activity getCurrentActivity() {
        return this.delegate != null ? this.delegate.getCurrentActivity() : null;
    }
}
