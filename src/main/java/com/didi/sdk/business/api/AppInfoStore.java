/*
 * One shared instance. Every getter reads afresh, either from the settings that AppStores caches
 * or from the installed package, so nothing is copied here.
 */
package com.didi.sdk.business.api;

import android.content.pm.ApplicationInfo;

import com.didichuxing.security.safecollector.SafeCollector;

/** The app's identity for requests: ids from the app's settings, version and debug flag from the package. */
public class AppInfoStore {
    private static final AppInfoStore INSTANCE = new AppInfoStore();

    public static AppInfoStore getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return AppStores.setting("app_id");
    }

    public String getAppVersion() {
        return SafeCollector.getAppVersion(AppStores.context());
    }

    public String getAccessKeyId() {
        return AppStores.setting("access_key_id");
    }

    public String getCompanyId() {
        return AppStores.setting("company_id");
    }

    public String getAppName() {
        return AppStores.setting("app_name");
    }

    /** The kind of app this is (a number of the app's settings). */
    public int getAppType() {
        // Throws NumberFormatException when app_type is absent or is not a whole number; for
        // example, "2" gives 2.
        return Integer.parseInt(AppStores.setting("app_type"));
    }

    public boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the installed package's flags, which is set when the
        // build is debuggable.
        return (AppStores.context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
