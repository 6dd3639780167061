/*
 * Checks under Robolectric how NetInitHelper sets up the shared NetClient for the driver API.
 * Requests go to the driver API path, carry the common params and answer on the main thread. Token
 * and location are added or left out according to the request, the sign-in kind and the target
 * host. URI rules match by host or path, and an invalid-ticket errno signs the user out. Each test
 * runs after init and a sign-in as "tk", against a LocalNetServer that is closed afterwards.
 */
package com.peltelin.driver.app.third.net

import android.net.Uri
import com.didi.sdk.business.api.LoginStore
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.Recorder
import com.didi.sdk.foundation.net.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetInitHelperTest {
    /**
     * Every request in these tests reaches this server, and take() hands back what was sent.
     */
    private val server = LocalNetServer()
    /**
     * A URL on the driver API host, used to ask for common params directly without sending
     * anything.
     */
    private val driverApi = "https://knight.driverapp.example/driver/v1/dX"

    @Before
    fun setUp() {
        // init has to run before signIn and before any send, so the client already carries the
        // common-param provider.
        NetInitHelper.init(RuntimeEnvironment.getApplication())
        signIn("tk")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun initSendsRequestsToTheDriverApiWithTheCommonParams() {
        val answer = Recorder()
        // "dPing" is a bare name, and it lands under /driver/v1/.
        NetClient.getInstance().send(NetRequest.Builder().url("dPing").addParam("a", "1").build(), answer)
        val sent = server.take()
        assertEquals("/driver/v1/dPing", sent.path)
        val expected = mapOf("a" to "1", "token" to "tk", "appid" to "10001", "channel" to "official",
            "os_type" to "android", "city_id" to "1", "lat" to "39.9", "lng" to "116.4")
        // Only the listed keys are compared, so any further common params the helper adds cannot
        // fail the test.
        assertEquals(expected, sent.params.filterKeys { it in expected })
        // await blocks until the callback has run, and onMain records whether it ran on the main
        // thread.
        assertTrue(answer.await().onMain)
        assertEquals(0, answer.response!!.errno)
    }

    @Test
    fun tokenAndLocationGoOnlyWhereTheyMay() {
        // A request that needs no login gets no token but still gets location, so lat is 39.9.
        val anonymous = NetInitHelper.getRequestCommonParams(NetRequest.Builder().setLoginRequired(false).build(), driverApi)!!
        assertFalse(anonymous.containsKey("token"))
        assertEquals(39.9, anonymous["lat"])
        // A host outside the driver API gets no location at all.
        assertFalse(NetInitHelper.getRequestCommonParams(NetRequest.Builder().build(), "https://ads.example/x")!!.containsKey("lat"))

        // A restricted sign-in still sends the token but leaves out city_id.
        signIn("tk", restricted = true)
        val restricted = NetInitHelper.getRequestCommonParams(NetRequest.Builder().build(), driverApi)!!
        assertEquals("tk", restricted["token"])
        assertFalse(restricted.containsKey("city_id"))
    }

    @Test
    fun matchUriTakesAnyHostTheHostOrItsPath() {
        val uri = Uri.parse("https://h.example/a/b")
        // "*" matches any URI, and so does its exact host, its exact path, or host and path
        // together.
        listOf("*", "h.example", "/a/b", "h.example/a/b").forEach { assertTrue(it, NetInitHelper.matchUri(it, uri)) }
        // A null rule, another host, or a shorter path ("h.example/a" against /a/b) does not
        // match, so paths are compared whole.
        listOf(null, "g.example", "h.example/a").forEach { assertFalse("$it", NetInitHelper.matchUri(it, uri)) }
    }

    @Test
    fun anInvalidTicketLogsOutAndFailsTheRequest() {
        // This errno fails the request, clears the stored token and toasts the server's errmsg.
        server.answer = """{"errno":11005,"errmsg":"signed in elsewhere"}"""
        val answer = Recorder()
        NetClient.getInstance().send(NetRequest.Builder().setApi("dX").build(), answer)
        assertEquals(11005, answer.await().error!!.errno)
        assertNull(LoginStore.getInstance().getToken())
        assertEquals("signed in elsewhere", ShadowToast.getTextOfLatestToast())
    }
}
