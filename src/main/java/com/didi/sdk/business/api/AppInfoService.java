/*
 * One shared instance that forwards every call to AppInfoStore, so both always report the same
 * access key id and version.
 */
package com.didi.sdk.business.api;

/** The app's identity for the business modules; the values are AppInfoStore's. */
public class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getAccessKeyId() {
        return AppInfoStore.getInstance().getAccessKeyId();
    }

    public String getAppVersion() {
        return AppInfoStore.getInstance().getAppVersion();
    }
}
