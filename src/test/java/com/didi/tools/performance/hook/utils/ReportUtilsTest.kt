/*
 * Checks ReportUtils. Every event carries sdk_ver and the device model. Hook and init errors go
 * out only on the first of repeated calls, while hook messages go out on every call.
 */
package com.didi.tools.performance.hook.utils

import android.os.Build
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportUtilsTest {

    @Test
    fun eachErrorIsReportedOnceWithItsOwnFlagAndMessagesEveryTime() {
        Omega.clearEvents()
        ReportUtils.reportHookError(true)
        // This second hook error is dropped, so only the first call's allow true is recorded.
        ReportUtils.reportHookError(false)
        ReportUtils.reportInitError()
        ReportUtils.reportInitError()
        // The type constant is sent as the string 4, and the message passes through unchanged.
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m")
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m")

        val common = mapOf("sdk_ver" to "0.1.9", "model" to Build.MODEL)
        assertEquals(listOf(
            "tech_hook_io_thread_error" to common + ("allow" to true),
            "tech_hook_io_thread_init_error" to common,
            "tech_hook_io_thread_msg" to common + mapOf("type" to "4", "msg" to "m"),
            "tech_hook_io_thread_msg" to common + mapOf("type" to "4", "msg" to "m")
        ), tracked())
    }
}
