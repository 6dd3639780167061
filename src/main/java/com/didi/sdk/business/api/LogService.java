/*
 * Keeps the current LogConfig in a volatile field and installs one default uncaught-exception
 * handler on the first init. That handler reads the field at crash time, so a later init's config
 * takes effect without reinstalling anything. The log methods are thin aliases over
 * android.util.Log.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log facade, writing through android.util.Log. Once started with a LogConfig
 * ({@link #init}), it logs each uncaught exception with the config's crash message before the
 * handler that was there before takes it.
 */
public class LogService {
    private static final String TAG = "LogService";
    private static final LogService INSTANCE = new LogService();
    private volatile LogConfig config;
    private boolean crashHandlerInstalled;

    public static LogService getInstance() {
        return INSTANCE;
    }

    public static LogService get() {
        return INSTANCE;
    }

    /** Applies the config; a later call replaces it. */
    public synchronized void init(LogConfig logConfig) {
        config = logConfig;
        // The flag is guarded by synchronized and keeps repeated init calls from wrapping the
        // handler around itself.
        if (!crashHandlerInstalled) {
            crashHandlerInstalled = true;
            // Captured at the first init and called after the crash line, so the handler that was
            // already in place still gets the exception.
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                // Reads the config at crash time, so init expects a non-null config.
                LogConfig.CrashHandler handler = config.getCrashHandler();
                Log.e("Crash", handler != null ? handler.createCrashMessage(throwable) : Log.getStackTraceString(throwable));
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /** The config given to init, or null before it. */
    public LogConfig getConfig() {
        return config;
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

    /**
     * info, log and i write at info level, and debug and d at debug level; the one-argument forms
     * use the "LogService" tag.
     */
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
