/*
 * Checks under Robolectric how MapVendorSelector picks a map vendor from the caller's choice, the
 * app's package name and the remote toggles. It also checks how the selector reads the map-type
 * toggle, the navigation feature parameter and the tile toggle. The assertions rely on each reload
 * replacing the whole toggle set, so every block runs against only the JSON loaded just before it.
 */
package com.didi.common.mapvendor

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.didi.common.mapvendor.MapVendorSelector.selectVendor
import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapVendorSelectorTest {

    /**
     * Wraps the test application so that getPackageName reports pkg. getApplicationContext returns
     * the wrapper, so code that switches to the application context still sees pkg.
     */
    private fun app(pkg: String): Context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getPackageName() = pkg
        override fun getApplicationContext() = this
    }

    private val gsui = app("com.sdu.didi.gsui")
    private val provider = app("com.didichuxing.provider")
    private val passenger = app("com.sdu.didi.psnger")

    @Test
    fun vendorFollowsPackageAndToggles() {
        // With only the new-map-type toggle on, the gsui package swaps the caller's vendor for
        // another one, while the provider package keeps the caller's vendor and turns null into
        // the fallback vendor.
        ApolloSdk.reload("""{"didimap_android_new_map_type_toggle": {"allow": true}}""")
        assertEquals(MapVendor.TENCENT, selectVendor(MapVendor.GOOGLE, gsui))
        assertEquals(MapVendor.GOOGLE, selectVendor(MapVendor.GOOGLE, provider))
        assertEquals(MapVendor.DIDI, selectVendor(null, provider))

        // With only the other toggle on, both driver packages get the fallback vendor whatever the
        // caller passed.
        ApolloSdk.reload("""{"sofa_driver_didi_map": {"allow": true}}""")
        assertEquals(MapVendor.DIDI, selectVendor(MapVendor.GOOGLE, gsui))
        assertEquals(MapVendor.DIDI, selectVendor(MapVendor.GOOGLE, provider))

        // These assertions still run with only the second toggle loaded. The passenger package
        // keeps the caller's vendor except DMAP_ONLY, which becomes the fallback.
        assertEquals(MapVendor.GOOGLE, selectVendor(MapVendor.GOOGLE, passenger))
        assertEquals(MapVendor.DIDI, selectVendor(MapVendor.DMAP_ONLY, passenger))
        assertEquals(MapVendor.GOOGLE, selectVendor(MapVendor.DIDI, app("com.app99.driver")))
        assertEquals(MapVendor.DIDI, selectVendor(MapVendor.GOOGLE, app("com.sdu.didi.gsui.hk")))
        assertEquals(MapVendor.GOOGLE, selectVendor(MapVendor.DIDI, app("com.didiglobal.driver.xx")))
        // the app's own package matches no rule: the caller's vendor stays, null becomes DIDI
        assertEquals(MapVendor.TENCENT, selectVendor(MapVendor.TENCENT, RuntimeEnvironment.getApplication()))
        // A null vendor with a null context falls back instead of throwing.
        assertEquals(MapVendor.DIDI, selectVendor(null, null))
    }

    @Test
    fun naviFeatureAndGoogleTileFollowToggles() {
        ApolloSdk.reload(
            """{"didimap_android_map_type_toggle": {"allow": true},
               "didimap_android_hwi_navi_feature_toggle": {"allow": true, "params": {"NAVI_FEATURE": "lane"}}}"""
        )
        // Being named with allow true is enough to turn a toggle on.
        assertTrue(MapVendorSelector.isMapTypeToggleOn())
        // The navigation feature comes from the NAVI_FEATURE entry in the toggle's params.
        assertEquals("lane", MapVendorSelector.getNaviFeature())
        // a tile toggle the file does not name is on by default, for the passenger package only
        assertTrue(MapVendorSelector.isShowGoogleTile(passenger))
        assertFalse(MapVendorSelector.isShowGoogleTile(gsui))
        // A null context reads as off rather than throwing.
        assertFalse(MapVendorSelector.isShowGoogleTile(null))

        ApolloSdk.reload(
            """{"hawaii_show_google_tile_toggle": {"allow": false},
               "didimap_android_hwi_navi_feature_toggle": {"allow": false, "params": {"NAVI_FEATURE": "lane"}}}"""
        )
        // The map-type toggle is absent from this set, so it reads as off.
        assertFalse(MapVendorSelector.isMapTypeToggleOn())
        // With its toggle off, the feature comes back as "", even though NAVI_FEATURE is still in
        // params.
        assertEquals("", MapVendorSelector.getNaviFeature())
        // Naming the tile toggle with allow false turns it off, even for the passenger package.
        assertFalse(MapVendorSelector.isShowGoogleTile(passenger))
    }
}
