/*
 * Rebuilds a LogConfig from one prefs file on every getConfig call and keeps nothing in memory
 * between calls. The presence of base_url decides whether a stored config exists at all.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * A log config stored on the device (SharedPreferences {@value #PREFS}: "token", "base_url",
 * "device_id", "phone"), which the app's start uses instead of building its own. A stored config
 * has no crash handler.
 */
public class LogConfigStore {
    public static final String PREFS = "log_config";
    private static final LogConfigStore INSTANCE = new LogConfigStore();

    public static LogConfigStore getInstance() {
        return INSTANCE;
    }

    /** The stored config, or null when none is stored (no "base_url"). */
    public LogConfig getConfig(Application app) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String baseUrl = prefs.getString("base_url", null);
        if (baseUrl == null) {
            return null;
        }
        // When base_url is present but the others are not, the token defaults to null and
        // device_id and phone to an empty string. Each call returns a new object.
        return new LogConfig.Builder()
                .setApplication(app)
                .setToken(prefs.getString("token", null))
                .setBaseUrl(baseUrl)
                .setDeviceId(prefs.getString("device_id", ""))
                .setPhone(prefs.getString("phone", ""))
                .build();
    }
}
