/*
 * Static access to the app's key. Each call asks AppInfoStore anew, so it always follows what that
 * store holds at the time.
 */
package com.peltelin.driver.app;

import com.didi.sdk.business.api.AppInfoStore;

/** The app's keys for the SDKs it uses. */
public final class AppConfig {
    private AppConfig() {
    }

    /** The app's key: its app id of the app's settings. */
    public static String getAppKey() {
        return AppInfoStore.getInstance().getAppId();
    }
}
