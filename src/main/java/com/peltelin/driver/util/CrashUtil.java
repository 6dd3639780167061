/*
 * Builds a plain-text crash report: a line for the app, a line for the device, a line with the
 * current time in epoch milliseconds, then the full stack trace.
 */
package com.peltelin.driver.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.didichuxing.security.safecollector.SafeCollector;

/** The crash report of the app. */
public final class CrashUtil {
    private CrashUtil() {
    }

    /** The app, its version, the device and Android release, then the exception's stack trace. */
    public static String createCrashMessage(Application app, Throwable th) {
        return "app: " + app.getPackageName() + " " + SafeCollector.getAppVersion(app) + "\n"
                + "device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n"
                + "time: " + System.currentTimeMillis() + "\n"
                + Log.getStackTraceString(th);
    }
}
