/*
 * Builds a signed copy of the request parameters, leaving the caller's map unchanged. The
 * parameters are sorted, joined into one text, hashed, and the hash is added under "sign".
 */
package com.kf.universal.base.http;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: adds "sign", the MD5 (hex) of the parameters sorted by key and
 * written as key=value joined by '&'.
 */
public class RequestSigner {

    public Map<String, Object> sign(Map<String, String> params, Object service) {
        // The TreeMap orders keys in natural String order, so the same parameters always give the
        // same text whatever their order in the input map. For example, {b=2, a=1} becomes
        // "a=1&b=2".
        TreeMap<String, Object> signed = new TreeMap<>(params);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : signed.entrySet()) {
            // Puts '&' only between pairs, so there is none at the start or end. Empty params give
            // an empty text, which still gets a sign.
            if (text.length() > 0) {
                text.append('&');
            }
            // A null value appends as the text "null".
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Added after the text is built, so a "sign" already in params is signed and then
        // replaced.
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 keeps the number positive. %032x pads it back to 32 hex digits when the
            // digest starts with zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
