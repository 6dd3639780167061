/*
 * Sends an order-boom notice through OrderBoomBiz to a local server and checks the request. It
 * must carry the given date and time range, the city and the signed-in token. It also carries
 * is_allow_out_push, which follows whether the system allows this app's notifications.
 */
package com.didi.sdk.business.core.home.api

import android.app.NotificationManager
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.Recorder
import com.didi.sdk.foundation.net.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderBoomBizTest {
    private val server = LocalNetServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun theNoticeTellsWhetherTheDriverTakesNotificationsOutsideTheApp() {
        val app = RuntimeEnvironment.getApplication()
        signIn("tk")
        // Notifications are turned off for the app, so is_allow_out_push must be "0".
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val recorder = Recorder()
        // runBlocking waits for the suspending call, and the recorder then hands back the parsed
        // response.
        runBlocking { OrderBoomBiz().requestAddNotice("2024-05-01", "18:00-20:00", recorder) }
        assertEquals(0, recorder.await().response!!.errno)
        val sent = server.take()
        assertEquals("/driver/v1/dOrderBoomNotice", sent.path)
        assertEquals(listOf("0", "2024-05-01", "18:00-20:00", "1", "tk"),
            listOf("is_allow_out_push", "boom_date", "boom_range", "city_id", "token").map { sent.params[it] })
    }
}
