/*
 * Checks GeoUtils: near-equal and exactly equal positions, POI equality by base_info coordinates,
 * distance in metres, and the coordinate system named for each map vendor.
 */
package com.didi.sdk.map.common.base.util

import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.*
import org.junit.Test

class GeoUtilsTest {
    private fun poi(lat: Double, lng: Double) = RpcPoi().also { it.base_info = RpcPoiBaseInfo().also { b -> b.lat = lat; b.lng = lng } }

    @Test
    fun positionsAndPois() {
        val p = LatLng(39.9, 116.4)
        // Offsets of 0.000009 on both axes count as the same position, 0.00002 in latitude does
        // not, and null never matches.
        assertTrue(GeoUtils.isSamePosition(p, LatLng(39.900009, 116.399991)))
        assertFalse(GeoUtils.isSamePosition(p, LatLng(39.90002, 116.4)))
        assertFalse(GeoUtils.isSamePosition(p, null))
        assertTrue(GeoUtils.isExactlyEqual(p, LatLng(39.9, 116.4)))
        // isExactlyEqual has no tolerance, so a difference of 1e-10 fails.
        assertFalse(GeoUtils.isExactlyEqual(p, LatLng(39.9, 116.4000000001)))
        assertTrue(GeoUtils.isSamePoi(poi(1.5, 2.5), poi(1.5, 2.5)))
        assertFalse(GeoUtils.isSamePoi(poi(1.5, 2.5), poi(1.5, 2.500001)))
        // A POI without base_info never equals one with coordinates.
        assertFalse(GeoUtils.isSamePoi(poi(1.5, 2.5), RpcPoi()))
    }

    @Test
    fun distanceAndCoordinateSystem() {
        // One degree along the equator or along a meridian is about 111190 m, within 5 m.
        assertEquals(111190.0, GeoUtils.calculateDistance(0.0, 0.0, 1.0, 0.0), 5.0)
        assertEquals(111190.0, GeoUtils.calculateDistance(0.0, 0.0, 0.0, 1.0), 5.0)
        assertEquals(0.0, GeoUtils.calculateDistance(116.4, 39.9, 116.4, 39.9), 0.5)
        assertEquals("wgs84", GeoUtils.getCoordinateSystem(MapVendor.GOOGLE))
        assertEquals("gcj02", GeoUtils.getCoordinateSystem(MapVendor.DIDI))
    }
}
