/*
 * Converts nested Map and List trees into org.json objects, and back again. toJson is the entry
 * point; toJsonObject and toJsonArray recurse into each other and keep only String, Integer, Long,
 * Float, Double, Map and List values. Anything else, such as a Boolean or a null, is left out
 * without notice. toMap and toList walk JSONObject and JSONArray the other way and filter in the
 * same style.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * Returns "" for null input or any Throwable, and "{}" for an empty map. A map that contains
     * itself overflows the stack; that StackOverflowError is not an Exception, so it passes the
     * per-key catch and lands here.
     */
    public static String toJson(Map<String, Object> params) {
        if (params == null) {
            return "";
        }
        if (params.size() == 0) {
            return "{}";
        }
        try {
            JSONObject jsonObject = toJsonObject(params);
            return jsonObject.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    private static JSONObject toJsonObject(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        for (String key : params.keySet()) {
            // Each key has its own try, so one entry the library rejects, such as a NaN Double, is
            // skipped while the other keys still convert.
            try {
                Object value = params.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    // The cast is unchecked. A nested map whose keys are not Strings fails when
                    // toJsonObject iterates it, and the error is caught here, dropping this key.
                    Map<String, Object> param = (Map<String, Object>) value;
                    jsonObject.put(key, toJsonObject(param));
                } else if (value instanceof List) {
                    List<Object> param = (List<Object>) value;
                    jsonObject.put(key, toJsonArray(param));
                }
            } catch (Exception e) {
            }// ignore it
        }
        return jsonObject;
    }

    /**
     * Has no catch of its own. Anything thrown here reaches the try around the key in toJsonObject
     * that asked for this array, and that whole key is dropped.
     */
    private static JSONArray toJsonArray(List<Object> objects) {
        JSONArray array = new JSONArray();
        for (Object value : objects) {
            if (value instanceof String) {
                array.put(value);
            } else if (value instanceof Integer) {
                array.put(value);
            } else if (value instanceof Long) {
                array.put(value);
            } else if (value instanceof Float) {
                array.put(value);
            } else if (value instanceof Double) {
                array.put(value);
            } else if (value instanceof Map) {
                Map<String, Object> param = (Map<String, Object>) value;
                array.put(toJsonObject(param));
            } else if (value instanceof List) {
                List<Object> param = (List<Object>) value;
                array.put(toJsonArray(param));
            }
        }
        return array;
    }

    private static Map<String, Object> toMap(JSONObject jsonObject) {

        // Values from JSONObject.get that match no branch, such as Booleans and JSONObject.NULL,
        // are omitted from the returned map.
        Iterator keys = jsonObject.keys();
        Map<String, Object> ret = new HashMap<>();
        while (keys.hasNext()) {
            try {
                String key = (String) keys.next();
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    ret.put(key, value);
                } else if (value instanceof Integer) {
                    ret.put(key, value);
                } else if (value instanceof Long) {
                    ret.put(key, value);
                } else if (value instanceof Float) {
                    ret.put(key, value);
                } else if (value instanceof Double) {
                    ret.put(key, value);
                } else if (value instanceof JSONObject) {
                    JSONObject param = (JSONObject) value;
                    ret.put(key, toMap(param));
                } else if (value instanceof JSONArray) {
                    JSONArray param = (JSONArray) value;
                    ret.put(key, toList(param));
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }

    private static List<Object> toList(JSONArray array) {
        // Dropped elements shift later ones down, so indexes can differ from the array's: [1,
        // true, "a"] becomes [1, "a"].
        List<Object> ret = new LinkedList<>();
        int size = array.length();
        for (int i = 0; i < size; ++i) {
            try {
                Object value = array.get(i);
                if (value instanceof String) {
                    ret.add(value);
                } else if (value instanceof Integer) {
                    ret.add(value);
                } else if (value instanceof Long) {
                    ret.add(value);
                } else if (value instanceof Float) {
                    ret.add(value);
                } else if (value instanceof Double) {
                    ret.add(value);
                } else if (value instanceof JSONObject) {
                    JSONObject param = (JSONObject) value;
                    ret.add(toMap(param));
                } else if (value instanceof JSONArray) {
                    JSONArray param = (JSONArray) value;
                    ret.add(toList(param));
                }
            } catch (Exception e) {

            }// ignore it
        }
        return ret;
    }

}
