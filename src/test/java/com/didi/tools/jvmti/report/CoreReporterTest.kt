/*
 * Checks that CoreReporter.report sends its map as the tech_jvmti_apm event. JVMTI_STATE and
 * ENABLE arrive as the plain strings jvmti_state and enable.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreReporterTest {

    @Test
    fun stateGoesOutUnderTheApmEvent() {
        // Clears recorded events so only this report is seen.
        Omega.clearEvents()
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals(listOf("tech_jvmti_apm" to mapOf("jvmti_state" to "enable")), tracked())
    }
}
