/*
 * One shared logger comes from getLogger; log writes each message at info level under the caller's
 * tag.
 */
package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * The assistant's log, written through android.util.Log.
 */
public class AssistantLogger {
    private static final AssistantLogger LOGGER = new AssistantLogger();

    public static AssistantLogger getLogger() {
        return LOGGER;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
