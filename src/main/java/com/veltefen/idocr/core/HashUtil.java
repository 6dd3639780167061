/*
 * Turns text into its MD5 digest written as lower-case hex, and gives an empty string when the
 * runtime lacks MD5.
 */
package com.veltefen.idocr.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /** MD5 of the text's UTF-8 bytes as 32 lower-case hex digits; "" if MD5 is not there. */
    public static String hash(String text) {
        try {
            // text must not be null, because getBytes is called on it directly.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x pads each byte to two digits and shows a negative byte as its unsigned
                // value: 0x0a gives "0a" and -1 gives "ff", so the 16 digest bytes always make 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
