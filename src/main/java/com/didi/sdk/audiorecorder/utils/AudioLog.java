/*
 * A static logger with no instances that writes every message at info level under one fixed tag.
 */
package com.didi.sdk.audiorecorder.utils;

import android.util.Log;

/**
 * The recorder's log.
 */
public final class AudioLog {

    private static final String TAG = "AudioRecorder";

    private AudioLog() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
