/*
 * Deserializes a JSON string into the given class, creating a new Gson instance on every call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class GsonHelper {
    public static <T> T parseJson(String response, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(response, clazz);
    }
}
