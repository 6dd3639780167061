/*
 * Checks a CharSequence for null or zero length; a string of spaces is not empty.
 */
package com.didi.sdk.tools.utils;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
