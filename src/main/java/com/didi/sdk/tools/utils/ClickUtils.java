/*
 * Keeps one timestamp for the whole process, so a taken tap blocks taps everywhere for 500 ms. The
 * method is synchronized, so two threads can't both have a tap taken at once.
 */
package com.didi.sdk.tools.utils;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the last one taken, so one action doesn't run twice.
 */
public final class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClick = -1;

    private ClickUtils() {
    }

    /** True when the last tap taken was under 500 ms ago; otherwise this tap is taken. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // -1 means no tap has been taken yet. A dropped tap leaves lastClick as it is; for
        // example, taps at 0, 300 and 600 ms take the first and the third.
        if (lastClick >= 0 && now - lastClick < MIN_INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
