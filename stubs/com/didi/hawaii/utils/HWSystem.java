// Stand-in for the navigation engine's clock.
package com.didi.hawaii.utils;

import android.os.SystemClock;

public final class HWSystem {
    private HWSystem() {}

    /** Milliseconds of a monotonic clock. */
    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
