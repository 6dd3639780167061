/*
 * Static angle helpers: a compass bearing between two points, and ways to keep two angles within
 * half a turn of each other.
 */
package com.didi.hawiinav.core.camera;

import com.didi.map.outer.model.LatLng;

public class BearingUtil {
    public static final int DEFAULT_DURATION_MS = 50;
    public static final long MILLIS_PER_SECOND = 1000L;
    public static final int ROTATE_TIME_FACTOR = 4;
    public static final int MAX_SCALE_DURATION_MS = 720;

    /**
     * atan2 counts from east, so due north gives 0 and due east 90; results span -90 to 270, and 0
     * when either point is null.
     */
    public static float calcBearing(LatLng start, LatLng end) {
        return (start != null && end != null) ? (float)(90.0 - Math.atan2(end.latitude - start.latitude, end.longitude - start.longitude) / Math.PI * 180.0) : 0.0F;
    }

    /**
     * Start 350 and end 10 give 370, so the pair differs by 20 instead of 340; the opposite case
     * is not adjusted.
     */
    public static float unwrapAngle(float start, float end) {
        float diff = start - end;
        return diff > 180.0 ? end + 360.0F : end;
    }

    /**
     * From 10 to 350 the raw -340 becomes 20.
     */
    public static float normalizeAngleDelta(float from, float to) {
        float diff = from - to;
        if (diff < -180.0) {
            diff += 360.0F;
        }

        if (diff > 180.0) {
            diff -= 360.0F;
        }

        return diff;
    }
}
