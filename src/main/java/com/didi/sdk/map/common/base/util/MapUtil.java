/*
 * Writes map messages to logcat at debug level under the caller's tag.
 */
package com.didi.sdk.map.common.base.util;

import android.util.Log;

/**
 * Map helpers.
 */
public class MapUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
