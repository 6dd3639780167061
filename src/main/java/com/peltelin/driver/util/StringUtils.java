/*
 * Null and zero-length strings both count as empty; a string of whitespace does not.
 */
package com.peltelin.driver.util;

/** String helpers of the app. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
