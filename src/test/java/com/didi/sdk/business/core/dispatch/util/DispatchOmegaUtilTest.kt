/*
 * Checks the receive-message switch event. The dispatch id, status and filter flag are always
 * sent, even when null. The current dispatch id and status are added only when known.
 */
package com.didi.sdk.business.core.dispatch.util

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchOmegaUtilTest {

    @Test
    fun currentDispatchIsSentOnlyWhenKnown() {
        Omega.clearEvents()
        DispatchOmegaUtil.reportReceiveMsgSwitch("d1", 2, 1, "d0", 3)
        // An empty current id with a null current status leaves both keys out of the event. The
        // null dispatch fields are still sent, as keys holding null.
        DispatchOmegaUtil.reportReceiveMsgSwitch(null, null, 0, "", null)
        assertEquals(listOf(
            "hh_receive_msg_sw" to mapOf("dispatch_id" to "d1", "dispatch_status" to 2, "is_filter" to 1,
                "current_dispatch_id" to "d0", "current_dispatch_status" to 3),
            "hh_receive_msg_sw" to mapOf("dispatch_id" to null, "dispatch_status" to null, "is_filter" to 0)
        ), tracked())
    }
}
