/*
 * Checks that location-report errors are tracked once for every full run of consecutive errors,
 * where the run length is the toggle's count of 3. This holds only while the toggle is on. Six
 * errors give two events.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationReportTrackUtilTest {

    private fun errors(n: Int) = repeat(n) { LocationReportTrackUtil.trackLocReportErr(4) }

    @Test
    fun everyNthErrorInARowIsTrackedWhileTheToggleSetsALimit() {
        val toggle = """{"kfdriver_mixing_err_report": {"allow": %b, "params": {"loc_report_err_count_down": 3}}}"""
        ApolloSdk.reload(toggle.format(true))
        // Resetting first stops an earlier count from shifting where the third error falls.
        LocationReportTrackUtil.resetLocReportErrCount()
        Omega.clearEvents()
        errors(6)
        assertEquals(List(2) { "tech_loc_report_fail" to mapOf("err_type" to 4) }, tracked())

        // Two errors, then a reset, then two more never reach 3. With the toggle off, six errors
        // add nothing either, so the event count stays at 2.
        errors(2)
        LocationReportTrackUtil.resetLocReportErrCount()
        errors(2)
        ApolloSdk.reload(toggle.format(false))
        errors(6)
        assertEquals(2, tracked().size)
    }
}
