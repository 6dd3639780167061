/*
 * Keeps one process-wide time of the last click that counted, and the method is synchronized so
 * concurrent callers see one order.
 */
package com.didi.sdk.tools.utils;

import android.os.SystemClock;

/** Tells a click that follows the last one too fast (any button of the app) from one that counts. */
public final class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClick = -MIN_INTERVAL_MS;

    private FastClickUtil() {
    }

    /** Whether this click comes within {@value #MIN_INTERVAL_MS} ms of the last click that counted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Starting lastClick at -500 lets the first click count, since now - lastClick is then at
        // least 500. A click that comes too fast leaves lastClick unchanged.
        if (now >= lastClick && now - lastClick < MIN_INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
