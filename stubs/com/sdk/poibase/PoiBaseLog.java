// Stand-in for the POI SDK's logger: writes to logcat.
package com.sdk.poibase;

import android.util.Log;

public final class PoiBaseLog {
    private PoiBaseLog() {}

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
