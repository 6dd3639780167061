/*
 * Checks that dockCheck records exactly one dock click event, with its three arguments under page,
 * dock_status and dock_status_sub in that order.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistantWindowOmegaUtilTest {

    @Test
    fun dockClickIsTrackedWithPageAndStatus() {
        // Clearing first keeps events from other tests out of the compared list.
        Omega.clearEvents()
        AssistantWindowOmegaUtil.dockCheck("home", "boom", "chart")
        assertEquals(listOf("hh_dri_dock_ck" to mapOf("page" to "home", "dock_status" to "boom", "dock_status_sub" to "chart")),
            tracked())
    }
}
