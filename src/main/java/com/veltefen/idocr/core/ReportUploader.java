/*
 * Posts a JSON body holding the session's request id and the given data to the report endpoint,
 * and turns any answer outside 2xx into an IOException. Errors are thrown to the caller rather
 * than logged here.
 */
package com.veltefen.idocr.core;

import com.didi.sdk.foundation.net.HostSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the card's re-encrypted DID data to the eID service.
 */
public class ReportUploader {

    static final String URL = "https://eid.service.example/did/report";

    /**
     * POSTs {"requestId", "data"} as JSON; throws when the service cannot be reached or answers
     * other than 2xx.
     */
    public static void upload(String data) throws IOException, JSONException {
        // The body is built before any connection opens, so a JSONException leaves no connection
        // behind.
        byte[] body = new JSONObject()
                .put("requestId", SessionConfig.requestId)
                .put("data", data)
                .toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection conn = (HttpURLConnection) new URL(HostSetting.resolve(URL)).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setReadTimeout(SessionConfig.readTimeout);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream ends the body before the status is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            // When the server cannot be reached, the failure arrives as an IOException from
            // getOutputStream or from this call.
            int code = conn.getResponseCode();
            // Integer division keeps only the hundreds digit: 200 and 204 pass, while 199 and 302
            // throw.
            if (code / 100 != 2) {
                throw new IOException("eID report failed: HTTP " + code);
            }
        } finally {
            // Runs on success and on every throw, so the connection is always released.
            conn.disconnect();
        }
    }
}
