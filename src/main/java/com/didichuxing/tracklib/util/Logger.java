/*
 * Writes the tracker's messages to logcat at debug level, all under one fixed tag.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * The tracker's debug log.
 */
public class Logger {
    private static final String TAG = "TrackLib";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
