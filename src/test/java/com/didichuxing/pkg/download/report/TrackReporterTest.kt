/*
 * Checks TrackReporter's engine-end event. track builds a record from a module name, version and
 * resource. trackNoPkgCommonEngineEnd sends that record as tech_cross_engine_end, adding the
 * indicator, the outcome, the engine name and version, and the o_xenv environment.
 */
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
    fun engineEventsCarryTheModuleAndTheAppsEnvironment() {
        Omega.clearEvents()
        val unzip = EngineItem.CommonIndicator("unzip")
        // The empty module version comes out as null in the event, and the error code passes
        // through unchanged.
        TrackReporter.trackNoPkgCommonEngineEnd(TrackReporter.track("rules", "", "pkgs.zip"), unzip, false, "io", -29977)

        assertEquals(listOf("tech_cross_engine_end" to mapOf("engine_name" to "Offline", "engine_version" to "1.7.0",
            "module_name" to "rules", "module_version" to null, "resource" to "pkgs.zip", "indicator" to "unzip",
            "o_xenv" to "online", "success" to false, "error_msg" to "io", "error_code" to -29977)), tracked())
        // getExtraMap always adds o_xenv, and adds o_pkgtype only when the type is non-null.
        assertEquals(mapOf("o_pkgtype" to "h5", "o_xenv" to "online"), TrackReporter.getExtraMap("h5"))
        assertEquals(mapOf("o_xenv" to "online"), TrackReporter.getExtraMap(null))
    }
}
