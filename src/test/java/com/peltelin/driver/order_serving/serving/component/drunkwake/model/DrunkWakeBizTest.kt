/*
 * Checks DrunkWakeBiz.requestDrunkWakeInfo against a LocalNetServer. It sends order_id and the
 * session token to dDrunkReminder. A JSON answer is parsed into DrunkWakeInfo for
 * onReceiveResponse, and a body that cannot be parsed goes to onReceiveError.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.awaitMain
import com.didi.sdk.foundation.net.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrunkWakeBizTest {
    private val server = LocalNetServer()

    @Before
    fun setUp() {
        signIn("tk")
    }

    @After
    fun tearDown() = server.close()

    /** Requests the info of order o1 and gives what the callback got. */
    private fun request(): Any {
        // Both callbacks write here, and the caller tells success from error by the type it gets
        // back.
        var got: Any? = null
        DrunkWakeBiz.requestDrunkWakeInfo("o1", object : NetRequestCallback<DrunkWakeInfo> {
            override fun onReceiveResponse(id: String?, response: DrunkWakeInfo?) {
                got = response
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                got = response
            }
        })
        // awaitMain runs the main looper until got is no longer null, since the callbacks are
        // posted there.
        return awaitMain { got }
    }

    @Test
    fun theOrderIsAskedWithTheSessionToken() {
        server.answer = """{"errno":0,"errmsg":"remind"}"""
        val info = request() as DrunkWakeInfo
        // errmsg from the answer is carried onto the parsed DrunkWakeInfo.
        assertEquals("remind", info.errmsg)
        val sent = server.take()
        assertEquals("/driver/v1/dDrunkReminder", sent.path)
        assertEquals(listOf("o1", "tk"), listOf(sent.params["order_id"], sent.params["token"]))
    }

    @Test
    fun anUnreadableAnswerIsAnError() {
        server.answer = "<html>busy</html>"
        // An HTML body cannot be parsed, so the error callback gets a BaseNetResponse with errno
        // -1.
        assertEquals(-1, (request() as BaseNetResponse).errno)
    }
}
