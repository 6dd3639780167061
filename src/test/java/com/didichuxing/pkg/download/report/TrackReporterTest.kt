package com.didichuxing.pkg.download.report

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {

    @Test
    fun engineStartAndEndCarryTheModuleAndTheAppsEnvironment() {
        Omega.clearEvents()
        val tracker = TrackReporter.track("rules", "", "pkgs.zip")
        val unzip = EngineItem.CommonIndicator("unzip")
        TrackReporter.trackNoPkgCommonEngineStart(tracker, unzip)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, unzip, false, "error_io_zip", -29977)

        val base = mapOf("engine_name" to "Offline", "engine_version" to "1.7.0", "module_name" to "rules",
            "module_version" to null, "resource" to "pkgs.zip", "indicator" to "unzip", "o_xenv" to "online")
        val (start, end) = tracked()
        assertEquals("tech_cross_engine_start" to base, start)
        assertEquals("tech_cross_engine_end", end.first)
        assertEquals(base + mapOf("success" to false, "error_msg" to "error_io_zip", "error_code" to -29977),
            end.second!! - "time_cost")
        assertEquals(mapOf("o_pkgtype" to "h5", "o_xenv" to "online"), TrackReporter.getExtraMap("h5"))
        assertEquals(mapOf("o_xenv" to "online"), TrackReporter.getExtraMap(null))
    }
}
