package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log facade, writing through android.util.Log.
 */
public class LogService {
    private static final String TAG = "LogService";
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public static LogService get() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void info(String tag, String msg) {
        i(tag, msg);
    }

    public void info(String msg) {
        i(TAG, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void debug(String msg) {
        d(TAG, msg);
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public void log(String msg) {
        i(TAG, msg);
    }

    public void log(String tag, String msg) {
        i(tag, msg);
    }
}
