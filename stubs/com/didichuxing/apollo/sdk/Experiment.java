// Stand-in for the Apollo SDK's experiment: the parameters of one toggle, read from the toggle file.
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class Experiment {
    private final String name;
    private final JSONObject params;

    Experiment(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    /**
     * The stored value in the default's type (a number or a string converted); the default when the
     * key is missing or the value can't be converted; null when the file stores null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        if (key == null || !params.has(key)) {
            return defaultValue;
        }
        Object v = params.opt(key);
        if (v == JSONObject.NULL) {
            return null;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(v)) {
            return (T) v;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(v);
            }
            Number n = v instanceof Number ? (Number) v : new BigDecimal(v.toString().trim());
            if (defaultValue instanceof Integer) {
                return (T) (Integer) n.intValue();
            } else if (defaultValue instanceof Long) {
                return (T) (Long) n.longValue();
            } else if (defaultValue instanceof Float) {
                return (T) (Float) n.floatValue();
            } else if (defaultValue instanceof Double) {
                return (T) (Double) n.doubleValue();
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Integer v = getParam(key, defaultValue);
        return v == null ? defaultValue : v;
    }

    /** The experiment as JSON: {"name": ..., "params": {...}}. */
    public JSONObject toJson() {
        try {
            return new JSONObject().put("name", name).put("params", new JSONObject(params.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
