// Stand-in for the Apollo remote-config SDK: toggles come from the JSON asset the app ships
// (apollo/toggles.json) instead of a config server, and a reload tells the registered listeners.
package com.didichuxing.apollo.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The file maps each toggle name to {"allow": true|false, "params": {...}}. A toggle that the file
 * does not name is off (or the caller's default) with no params.
 */
public final class ApolloSdk {
    public static final String ASSET = "apollo/toggles.json";

    private static JSONObject toggles = new JSONObject();
    private static final List<Map.Entry<String, Runnable>> listeners = new ArrayList<>();

    private ApolloSdk() {
    }

    /** Loads the toggles the app ships; called at the app's start. */
    public static void init(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            reload(out.toString(StandardCharsets.UTF_8.name()));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
    }

    /** Replaces all toggles by the given JSON and tells the listeners of each toggle that changed. */
    public static void reload(String json) {
        JSONObject next;
        try {
            next = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad toggle file", e);
        }
        List<Runnable> changed = new ArrayList<>();
        synchronized (ApolloSdk.class) {
            JSONObject old = toggles;
            toggles = next;
            for (Map.Entry<String, Runnable> l : listeners) {
                if (!Objects.equals(String.valueOf(old.opt(l.getKey())), String.valueOf(next.opt(l.getKey())))) {
                    changed.add(l.getValue());
                }
            }
        }
        for (Runnable r : changed) {
            r.run();
        }
    }

    /** Runs the listener each time a reload changes the named toggle. */
    public static synchronized void addToggleListener(String name, Runnable listener) {
        listeners.add(Map.entry(name, listener));
    }

    public static ApolloExperiment getToggle(String name) {
        return getToggle(name, false);
    }

    public static synchronized ApolloExperiment getToggle(String name, boolean defaultAllow) {
        JSONObject entry = name == null ? null : toggles.optJSONObject(name);
        if (entry == null) {
            return new ApolloExperiment(name, defaultAllow, new JSONObject());
        }
        JSONObject params = entry.optJSONObject("params");
        return new ApolloExperiment(name, entry.optBoolean("allow", defaultAllow),
                params == null ? new JSONObject() : params);
    }

    public static ApolloExperiment getExperiment(String name) {
        return getToggle(name);
    }
}
