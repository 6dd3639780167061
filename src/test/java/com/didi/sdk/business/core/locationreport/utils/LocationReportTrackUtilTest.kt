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

    private fun errors(n: Int) = repeat(n) {
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
    }

    @Test
    fun everyNthErrorInARowIsTrackedWhileTheToggleSetsALimit() {
        ApolloSdk.reload("""{"kfdriver_mixing_err_report": {"allow": true, "params": {"loc_report_err_count_down": 3}}}""")
        LocationReportTrackUtil.resetLocReportErrCount()
        Omega.clearEvents()
        errors(2)
        assertEquals(0, tracked().size)
        errors(4)
        assertEquals(listOf("tech_loc_report_fail" to mapOf("err_type" to 4)).let { it + it }, tracked())

        errors(2)
        LocationReportTrackUtil.resetLocReportErrCount()
        errors(2)
        assertEquals(2, tracked().size)

        ApolloSdk.reload("""{"kfdriver_mixing_err_report": {"allow": false, "params": {"loc_report_err_count_down": 3}}}""")
        errors(6)
        assertEquals(2, tracked().size)
    }
}
