// Stand-in for the SDK's logging library: loggers write to logcat under their tag.
package com.didi.sdk.log;

import android.util.Log;

public final class LoggerFactory {
    private LoggerFactory() {}

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }
    }
}
