/*
 * Turns a stat event into a JSON body and queues it on one daemon thread, which posts it over HTTP
 * and logs any non-2xx answer or exception. report adds the app id and the event name to a copy of
 * the params and calls post. post serialises on the caller's thread and hands the string to the
 * sender, which resolves the url and sends the posts in the order they were queued.
 */
package com.didi.mait.sdk.stats;

import android.util.Log;

import com.didi.sdk.foundation.net.HostSetting;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts mait stat events as JSON to the mait stat server, one at a time off the caller's thread.
 * Urls go through {@link HostSetting}. A failed post is logged and dropped.
 */
class StatReporter {
    private static final String TAG = "MaitStatReporter";
    private static final String STAT_URL = MaitStatEvents.STAR_BASE_URL + "/golden/stat";
    /**
     * With a single thread, posts go out one at a time in queue order. Because it is a daemon
     * thread, posts still queued don't keep the process alive.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mait-stat");
        thread.setDaemon(true);
        return thread;
    });

    /** An SDK event of the app appId: its params with the app id and event name. */
    static void report(String appId, String eventName, Map<String, Object> params) {
        // Copying leaves the caller's map untouched, and app_id and e overwrite any params keys of
        // the same name. A null params throws here, on the caller's thread.
        Map<String, Object> body = new HashMap<>(params);
        body.put("app_id", appId);
        body.put("e", eventName);
        post(STAT_URL, Collections.singletonMap("Content-Type", "application/json"), body);
    }

    /** The body is written as JSON now, so later changes of the map don't reach the server. */
    static void post(String url, Map<String, String> headers, Map<String, Object> body) {
        String json = new Gson().toJson(body);
        // HostSetting.resolve runs on the sender thread when the post is sent, not when it is
        // queued.
        SENDER.execute(() -> send(HostSetting.resolve(url), headers, json));
    }

    private static void send(String url, Map<String, String> headers, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Allows 10 s to connect and 10 s for each read; a timeout ends up in the catch below.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Integer division maps 200–299 to 2, so only other codes are logged; for example 404
            // / 100 = 4.
            if (code / 100 != 2) {
                Log.w(TAG, "stat post to " + url + " answered " + code);
            }
        } catch (Exception e) {
            Log.w(TAG, "stat post to " + url + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
