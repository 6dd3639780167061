/*
 * Checks DriverGreyStyleFlagRequest against a LocalNetServer with the user signed in as "tk". It
 * checks the path and params it sends, and that only an is_gray of 1 reaches onSuccess. A zero
 * flag or an HTTP 500 reaches onFailure.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.signIn
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DriverGreyStyleFlagRequestTest {
    private val server = LocalNetServer()

    @Before
    fun setUp() {
        signIn("tk")
    }

    @After
    fun tearDown() = server.close()

    /** Asks, and gives "gray" or "not gray" from the worker thread the answer comes on. */
    private fun ask(): String {
        // The callback runs off the test thread, so a blocking queue carries the answer back
        // instead of a plain variable.
        val result = LinkedBlockingQueue<String>()
        DriverGreyStyleFlagRequest().request(object : GreyStyleFlagRequest.Callback {
            override fun onSuccess() = result.put("gray")
            override fun onFailure() = result.put("not gray")
        })
        // The 30-second poll turns a callback that never comes into a failure instead of a hang.
        return result.poll(30, TimeUnit.SECONDS) ?: error("no answer")
    }

    @Test
    fun aGrayAnswerSucceeds() {
        server.answer = """{"errno":0,"data":{"is_gray":1}}"""
        assertEquals("gray", ask())
        val sent = server.take()
        assertEquals("/driver/v1/getIndexGrayStyle", sent.path)
        // Both the session token and a uid of "7" come from the test sign-in.
        assertEquals(listOf("tk", "7"), listOf(sent.params["token"], sent.params["uid"]))
    }

    @Test
    fun aPlainAnswerOrAServerErrorFails() {
        server.answer = """{"errno":0,"data":{"is_gray":0}}"""
        assertEquals("not gray", ask())
        // A 500 status fails even though the body is left as the earlier answer.
        server.status = 500
        assertEquals("not gray", ask())
    }
}
