// Stand-in for the security SDK's device and app info collector: reads the real Context,
// PackageManager and Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class SafeCollector {
    private SafeCollector() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's version name, or "" when the package manager doesn't know the app. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModelInfo() {
        return Build.MODEL;
    }
}
