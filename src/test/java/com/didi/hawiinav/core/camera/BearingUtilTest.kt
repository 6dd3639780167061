/*
 * Checks the bearing and angle helpers and linear LatLng interpolation against exact expected
 * numbers.
 */
package com.didi.hawiinav.core.camera

import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

class BearingUtilTest {
    @Test
    fun bearingAndAngleFolding() {
        val o = LatLng(0.0, 0.0)
        // Bearings are in degrees clockwise from north: north is 0, east is 90 and south is 180.
        assertEquals(0f, BearingUtil.calcBearing(o, LatLng(1.0, 0.0)), 1e-4f)
        assertEquals(90f, BearingUtil.calcBearing(o, LatLng(0.0, 1.0)), 1e-4f)
        assertEquals(180f, BearingUtil.calcBearing(o, LatLng(-1.0, 0.0)), 1e-4f)
        // A null start point gives 0 rather than throwing.
        assertEquals(0f, BearingUtil.calcBearing(null, o), 0f)
        // 10 is below 350, so it comes back raised by 360; 350 is already above 10 and comes back
        // unchanged.
        assertEquals(370f, BearingUtil.unwrapAngle(350f, 10f), 0f)
        assertEquals(350f, BearingUtil.unwrapAngle(10f, 350f), 0f)
        // First minus second, folded into a half turn: 10 - 350 = -340 becomes 20, and 350 - 10 =
        // 340 becomes -20.
        assertEquals(20f, BearingUtil.normalizeAngleDelta(10f, 350f), 0f)
        assertEquals(-20f, BearingUtil.normalizeAngleDelta(350f, 10f), 0f)
    }

    @Test
    fun latLngInterpolatesLinearly() {
        val a = LatLng(10.0, 100.0)
        val b = LatLng(20.0, 80.0)
        // At fraction 0.25, latitude is 10 + 0.25 * 10 = 12.5 and longitude is 100 + 0.25 * -20 =
        // 95.
        val q = LatLngInterpolator().interpolate(0.25f, a, b)
        assertEquals(12.5, q.latitude, 1e-9)
        assertEquals(95.0, q.longitude, 1e-9)
        assertEquals(20.0, LatLngInterpolator().interpolate(1f, a, b).latitude, 0.0)
    }
}
