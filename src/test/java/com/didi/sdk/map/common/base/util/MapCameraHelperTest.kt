/*
 * Checks MapCameraHelper against a Map. Animated moves land after 100 ms of main-looper time and
 * unanimated ones at once. A zoom of 0 falls back to 15 when animated and 18 when not, and a null
 * map or target is ignored. runAfterMarkerSelected runs the controller's pending action only when
 * a marker is given and the camera sits on the selected POI.
 */
package com.didi.sdk.map.common.base.util

import android.os.Looper
import com.didi.common.map.Map
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker
import com.didi.sdk.map.common.base.poiselect.controller.PoiSelectController
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapCameraHelperTest {
    private val map = Map()
    private val p = LatLng(30.0, 120.0)
    private val q = LatLng(31.0, 121.0)
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Centre and zoom together, so each check compares both.
     */
    private fun camera() = listOf(map.cameraPosition.target, map.cameraPosition.zoom)

    @Test
    fun eachMoveFormSetsCentreAndZoom() {
        MapCameraHelper.moveCamera(map, p)
        assertEquals(listOf(null, 0f), camera()) // animated: arrives after 100 ms
        idle(100)
        assertEquals(listOf(p, 0f), camera())
        MapCameraHelper.moveCameraWithFlags(map, q, false, true)
        // An unanimated move, so centre q and zoom 18 apply at once.
        assertEquals(listOf(q, 18f), camera())
        MapCameraHelper.moveCameraWithZoom(map, p, true, 12f); idle(100)
        assertEquals(listOf(p, 12f), camera())
        MapCameraHelper.moveCameraWithZoom(map, p, true, 0f); idle(100)
        assertEquals(15f, camera()[1])
        MapCameraHelper.moveCameraWithZoom(map, p, false, 0f)
        assertEquals(18f, camera()[1])
        MapCameraHelper.moveCameraWithFlags(map, q, true, false) // stopped by the next move
        MapCameraHelper.moveCameraWithZoom(map, p, false, 12f)
        MapCameraHelper.moveCamera(null, q)
        MapCameraHelper.moveCameraWithFlags(map, null, false, true)
        MapCameraHelper.moveCameraWithZoom(map, null, false, 5f)
        MapCameraHelper.moveCameraTo(map, null, true); idle(100)
        // After the cancelled animation and the four null calls, the camera is still at p, zoom
        // 12.
        assertEquals(listOf(p, 12f), camera())
        MapCameraHelper.moveCameraTo(map, q, false)
        assertEquals(q, camera()[0])
    }

    @Test
    fun pendingActionRunsOnceTheCameraIsAtTheSelectedPoi() {
        var runs = 0
        val c = PoiSelectController()
        c.selectedPoi = RpcPoi().also { it.base_info = RpcPoiBaseInfo().also { b -> b.lat = 30.0; b.lng = 120.0 } }
        c.setPendingAction { runs++ }
        val marker = HpCommonPoiMarker()
        MapCameraHelper.moveCameraTo(map, q, false)
        // The camera is at q, away from the POI at 30, 120, so nothing runs.
        MapCameraHelper.runAfterMarkerSelected(map, marker, c, 0); idle(0)
        MapCameraHelper.moveCameraTo(map, LatLng(30.000005, 120.0), false)
        // A camera 0.000005 from the POI counts as at it, but the null marker still blocks the
        // action.
        MapCameraHelper.runAfterMarkerSelected(map, null, c, 0); idle(0)
        assertEquals(0, runs) // camera elsewhere, or no marker
        // With a 300 ms delay, nothing has run at 299 ms.
        MapCameraHelper.runAfterMarkerSelected(map, marker, c, 300); idle(299)
        assertEquals(0, runs)
        idle(1)
        MapCameraHelper.runAfterMarkerSelected(map, marker, c, 0); idle(0)
        // One run in total across the delayed call and the immediate one.
        assertEquals(1, runs)
    }
}
