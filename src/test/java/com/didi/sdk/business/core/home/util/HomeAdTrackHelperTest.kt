/*
 * Checks that doSendReq sends one request per non-empty URL. The ad URL keeps its own query and
 * gets the current server time as st, with no token added. The other URL gets no st.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class HomeAdTrackHelperTest {
    private val server = LocalNetServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun eachUrlIsPostedWithTheServerTimeOnlyForTheAdHost() {
        signIn("tk")
        HomeAdTrackHelper.doSendReq(arrayListOf("https://ads.example/ad/imp?id=1", "", "https://cdn.other.example/other/imp"))
        // Three URLs give two requests: the empty one is skipped, and poll confirms there is no
        // third.
        val sent = listOf(server.take(), server.take()).associateBy { it.path }
        assertNull(server.poll())

        val ad = sent.getValue("/ad/imp")
        assertEquals("id=1", ad.query)
        // st is a time in ms and must lie within a minute of the current time.
        assertTrue(abs(ad.params.getValue("st").toLong() - System.currentTimeMillis()) < 60_000)
        assertFalse(ad.params.containsKey("token"))
        assertFalse(sent.getValue("/other/imp").params.containsKey("st"))
    }
}
