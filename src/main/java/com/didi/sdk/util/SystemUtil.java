/*
 * Gathers facts about the app and device for requests. The version name and model come from
 * SafeCollector, and the channel comes from the manifest meta-data, read through the application
 * context that init stores. getChannelId therefore needs init to have run first.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.didichuxing.security.safecollector.SafeCollector;

/**
 * Facts about the device and the app for request parameters.
 */
public class SystemUtil {
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context, not the context passed in, so the static field never
        // holds on to an activity.
        appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        return SafeCollector.getAppVersion(context);
    }

    public static String getModel() {
        return SafeCollector.getModelInfo();
    }

    /**
     * The "channel" meta-data of the app's manifest; "" before init or when the manifest has none.
     */
    public static String getChannelId() {
        if (appContext == null) {
            return "";
        }
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString falls back to "" both when the key is absent and when its value is
            // not a String.
            return info.metaData == null ? "" : info.metaData.getString("channel", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * "": since Android 10 an app without carrier privileges may not read the IMEI.
     */
    public static String getIMEI() {
        return "";
    }
}
