/*
 * Loads the settings file once, on the first setting call, and answers every later key from
 * memory. context, setting and prefs all go through BusinessApi's context, so BusinessApi.init
 * must run before any of them.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * What the stores of this package read: the app's settings file (assets/config/app.properties:
 * its identity, hosts and api paths) and the app's state (SharedPreferences that the login and
 * location parts write), through the app's context in BusinessApi.
 */
public final class AppStores {
    static final String SETTINGS = "config/app.properties";
    private static Properties settings;

    private AppStores() {
    }

    static Context context() {
        return BusinessApi.getInstance().getContext();
    }

    static synchronized String setting(String key) {
        // synchronized makes concurrent first calls load the file only once. A failed load leaves
        // settings null, so the next call tries again.
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = context().getAssets().open(SETTINGS)) {
                // Properties.load(InputStream) reads the file as ISO 8859-1.
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + SETTINGS, e);
            }
            settings = loaded;
        }
        // A missing key gives an empty string, never null.
        return settings.getProperty(key, "");
    }

    static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
