/*
 * Checks MapLevelConfig and SensingTypeUtils against toggle configurations. With none, the normal
 * level is 17, the minimum 14, the POI level 15, folding is off and the adsorb rate is 0.05. With
 * toggles, their params override these values, while unknown names and indices fall back to fixed
 * values. isSensingInRange compares a distance with a share of the screen width that depends on
 * the sensing type.
 */
package com.didi.sdk.map.common.base.util

import com.didi.sdk.map.common.base.util.SensingTypeUtils.DESTINATION_SENSING_TYPE
import com.didi.sdk.map.common.base.util.SensingTypeUtils.SYNC_DEPARTURE_SENSING_TYPE
import com.didi.sdk.map.common.base.util.SensingTypeUtils.isSensingInRange
import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapLevelConfigTest {

    @Test
    fun defaultsWithoutToggles() {
        ApolloSdk.reload("{}")
        // null and an unrecognised name both give the normal level 17.
        assertEquals(17f, MapLevelConfig.getMapLevel(null))
        assertEquals(17f, MapLevelConfig.getMapLevel("NORMAL_MAPLEVEL"))
        assertEquals(14f, MapLevelConfig.getMapLevel(MapLevelConfig.MIN_MAPLEVEL))
        assertEquals(15f, MapLevelConfig.getShowPoiMapLevel())
        assertFalse(MapLevelConfig.isRoamPickUpFoldEnabled())
        assertEquals(0.05f, MapLevelConfig.getAdsorbRate(2))
    }

    @Test
    fun togglesOverrideLevelsAndRates() {
        ApolloSdk.reload(
            """{"map_dropoff_confirm_bestview_maplevel_Android": {"allow": true, "params": {"min_maplevel": 12.5, "normal_maplevel": 18}},
               "map_dropoff_confirm_overlay_maplevel_Android": {"allow": true, "params": {"show_poi_maplevel": 16}},
               "roam_mapPickUpTitle_foldStrategy": {"allow": true},
               "map_dropoff_confirm_dragmap": {"allow": true, "params": {"max_range": "0.1", "middle_range": "0.02"}},
               "map_alter_pickup_point_510": {"allow": true, "params": {}}}"""
        )
        // min_maplevel 12.5 and normal_maplevel 18 come from bestview params, and
        // show_poi_maplevel from the overlay toggle.
        assertEquals(12.5f, MapLevelConfig.getMapLevel(MapLevelConfig.MIN_MAPLEVEL))
        assertEquals(18f, MapLevelConfig.getMapLevel(MapLevelConfig.NORMAL_MAPLEVEL))
        // With the toggle present, an unknown name gives 14 rather than the normal 18.
        assertEquals(14f, MapLevelConfig.getMapLevel("other"))
        assertEquals(16f, MapLevelConfig.getShowPoiMapLevel())
        assertTrue(MapLevelConfig.isRoamPickUpFoldEnabled())
        // Index 0 reads max_range and index 1 middle_range, both parsed from text. Index 2 gives
        // 0.01 and index -1 the 0.05 default.
        assertEquals(0.1f, MapLevelConfig.getAdsorbRate(0))
        assertEquals(0.02f, MapLevelConfig.getAdsorbRate(1))
        assertEquals(0.01f, MapLevelConfig.getAdsorbRate(2))
        assertEquals(0.05f, MapLevelConfig.getAdsorbRate(-1))
        // The sync-departure rate for index 3 is 0 here.
        assertEquals(0.00f, MapLevelConfig.getSyncDepartureAdsorbRate(3))
    }

    @Test
    fun sensingRangeIsAShareOfTheScreenWidth() {
        val app = RuntimeEnvironment.getApplication()
        val width = app.resources.displayMetrics.widthPixels
        // Only max_range is set, which the sync-departure check uses as 0.1 of the width.
        ApolloSdk.reload("""{"map_alter_pickup_point_510": {"allow": true, "params": {"max_range": "0.1"}}}""")
        // sync departure: 0.1 of the width; destination and any other type: the 0.05 default
        assertTrue(isSensingInRange(width * 0.08, 0, app, SYNC_DEPARTURE_SENSING_TYPE))
        assertFalse(isSensingInRange(width * 0.08, 0, app, DESTINATION_SENSING_TYPE))
        assertTrue(isSensingInRange(width * 0.04, 0, app, DESTINATION_SENSING_TYPE))
        assertFalse(isSensingInRange(width * 0.08, 0, app, "unknown"))
        assertTrue(isSensingInRange(width * 0.04, 0, app, "unknown"))
        // A null context or a negative distance is never in range.
        assertFalse(isSensingInRange(0.0, 0, null, DESTINATION_SENSING_TYPE))
        assertFalse(isSensingInRange(-1.0, 0, app, DESTINATION_SENSING_TYPE))
    }
}
