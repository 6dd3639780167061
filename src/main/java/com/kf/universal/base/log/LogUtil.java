/*
 * Writes the pay module's messages to logcat at info level under the caller's tag.
 */
package com.kf.universal.base.log;

import android.util.Log;

/**
 * The pay module's log.
 */
public class LogUtil {

    /**
     * Logs at info level.
     */
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
