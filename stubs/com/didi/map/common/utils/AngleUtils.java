// Stand-in for the navigation map SDK's angle helpers.
package com.didi.map.common.utils;

public final class AngleUtils {
    private AngleUtils() {}

    /** Wraps an angle in degrees into [-180, 180], e.g. 270 gives -90. */
    public static float normalizeAngle(float angle) {
        float a = angle % 360f;
        if (a > 180f) a -= 360f;
        else if (a < -180f) a += 360f;
        return a;
    }
}
