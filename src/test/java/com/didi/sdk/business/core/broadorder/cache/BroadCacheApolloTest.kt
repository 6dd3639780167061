/*
 * Checks that the broad-order cache settings are read again from the toggle config on each reload.
 * One setting is the expiry in ms, derived from a seconds param. The others are three fix flags,
 * plus a registered listener that is told about the location-report flag.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadCacheApolloTest {

    @Test
    fun cacheExpiryFollowsTheToggleFile() {
        ApolloSdk.reload("""{"kfdriver_broadorder_cache": {"allow": true, "params": {"cache_expire_time_second": 60}}}""")
        // 60 s becomes 60 000 ms; without the param the expiry falls back to 3 600 000 ms.
        assertEquals(60_000L, BroadCacheApollo.cacheExpireTimeMsToggle())
        ApolloSdk.reload("""{"kfdriver_broadorder_cache": {"allow": true, "params": {}}}""")
        assertEquals(3_600_000L, BroadCacheApollo.cacheExpireTimeMsToggle())
    }

    @Test
    fun fixFlagsAndTheirListenerFollowReloads() {
        val seen = mutableListOf<Boolean>()
        val listener = object : BroadCacheFixApollo.ToggleChangeListener {
            override fun onLocationReportChanged(allow: Boolean) {
                seen += allow
            }
        }
        BroadCacheFixApollo.registerToggleChangeListener(listener)
        // Only the value 1 counts as on: the memory-expired flag set to 2 reads false.
        ApolloSdk.reload(
            """{"kfdriver_broadorder_cache_fix": {"allow": true, "params": {"allow_clear_when_global_push_result": 1,
               "allow_clear_when_memory_expired": 2, "allow_check_when_location_report": 1}}}"""
        )
        assertTrue(BroadCacheFixApollo.allowClearWhenGlobalPushResultToggle())
        assertFalse(BroadCacheFixApollo.allowClearWhenMemoryExpiredToggle())
        assertTrue(BroadCacheFixApollo.allowCheckWhenLocationReportToggle())
        // The listener fires once, carrying the new location-report flag.
        assertEquals(listOf(true), seen)

        // An empty config turns the flags off, and the listener is told again, now with false.
        ApolloSdk.reload("{}")
        assertFalse(BroadCacheFixApollo.allowClearWhenGlobalPushResultToggle())
        assertEquals(listOf(true, false), seen)
        // Unregistering stops later reloads in other tests from reaching this listener.
        BroadCacheFixApollo.unregisterToggleChangeListener(listener)
    }
}
