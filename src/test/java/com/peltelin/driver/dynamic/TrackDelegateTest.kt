/*
 * Checks that TrackDelegate hands events on to Omega unchanged, and that a sampled event is
 * recorded even when its third argument is 0f.
 */
package com.peltelin.driver.dynamic

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackDelegateTest {

    @Test
    fun eventsPassThroughAndSampledOnesAreAlwaysKept() {
        // Omega's recorded list is cleared first so tracked() holds only this test's two events,
        // in order.
        Omega.clearEvents()
        TrackDelegate().trackEvent("dyn_card_sw", mutableMapOf("id" to "c1"))
        TrackDelegate().trackSampleEvent("dyn_perf", mapOf("ms" to 12), 0f)
        assertEquals(listOf("dyn_card_sw" to mapOf("id" to "c1"), "dyn_perf" to mapOf("ms" to 12)), tracked())
    }
}
