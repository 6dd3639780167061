/*
 * Drives StateDetectViewModel against a LocalNetServer under Robolectric. The field initialisers
 * give each test a fresh server, a signed-in session and a fresh model, and the server is closed
 * afterwards. The tests check the detection request and its timeout, and that a parsed push
 * cancels that timeout. They also check that the order and heat-map requests both complete and
 * that driver features are posted as JSON. Time is advanced by idling the paused main looper
 * rather than by sleeping.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import android.Manifest
import android.os.Looper
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.WeakInfo.DriverFeature
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.Recorder
import com.didi.sdk.foundation.net.awaitMain
import com.didi.sdk.foundation.net.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateDetectViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * signIn runs once the server exists, so token "tk" and city 1 are stored before the model
     * sends anything.
     */
    private val server = LocalNetServer().also { signIn("tk") }
    private val model = StateDetectViewModel()
    /**
     * strongInfo and weakInfo are JSON arrays held as strings; they are expected parsed into lists
     * of 1 and 2 entries, with timestamp as the Long 5.
     */
    private val push = """{"status":1,"version":"2","strongInfo":"[{}]","driverId":"7","weakInfo":"[{},{}]","timestamp":5}"""

    @After
    fun tearDown() = server.close()

    /**
     * Runs every main-looper task due within 20 s of clock time, so a pending detection timeout
     * fires unless something cancelled it.
     */
    private fun after20s() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

    @Test
    fun aDetectionTimesOutWithoutAPushAndFailsOnAnError() {
        model.startDetect()
        val sent = server.take()
        assertEquals(listOf("/driver/dCheckDriverStatus", "1", "1"),
            listOf(sent.path, sent.params["message_notice_status"], sent.params["city_id"]))
        // Unparseable push text must not cancel the timeout.
        model.handlePush("{not a push")
        after20s()
        assertEquals(CommonDataBean.Timeout, model.stateDetectCommonData.value)

        server.answer = """{"errno":1}"""
        // A second model is needed because the first already holds Timeout; awaitMain pumps the
        // looper until the error is posted.
        val failing = StateDetectViewModel()
        failing.startDetect()
        assertEquals(CommonDataBean.Error, awaitMain { failing.stateDetectCommonData.value })
    }

    @Test
    fun aPushIsParsedAndStopsTheTimeout() {
        model.startDetect()
        model.handlePush(push)
        val bean = model.stateDetectData.value!!
        assertEquals(listOf<Any?>(1, "2", 1, "7", 2, 5L),
            listOf(bean.status, bean.version, bean.strongInfo!!.size, bean.driverId, bean.weakInfo!!.size, bean.timestamp))
        after20s()
        assertNull(model.stateDetectCommonData.value)
    }

    @Test
    fun ordersAndHeatMapAreFetchedTogetherAndAFailedOneIsNull() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        server.answer = """{"errno":0,"orderList":[{"oid":"o1"}]}"""
        // Only the heat-map path answers errno 5; the order list gets the default answer set just
        // above.
        server.answers["/driver/dHeatMapRecommend"] = """{"errno":5}"""
        model.handlePush(push)
        model.requestCyborgOrderAndHotMapRecommend(true)
        val status = awaitMain { model.stateDetectStatus.value }
        assertEquals("o1", status.orderList!!.single()["oid"].asString)
        assertNull(status.hotMapList)
        assertEquals(CommonDataBean.Success, model.stateDetectCommonData.value)
        // The two requests may arrive in either order, so both are taken and the order one is
        // picked by path.
        val order = listOf(server.take(), server.take()).single { it.path == "/driver/dGetCyborgOrderList/index" }
        assertEquals("1", order.params["mic_status"])
    }

    @Test
    fun driverFeaturesAreSentAsJson() {
        val recorder = Recorder()
        model.requestUpdateDriverFeature(listOf(DriverFeature(3)), recorder)
        assertEquals(0, recorder.await().response!!.errno)
        val sent = server.take()
        assertEquals(listOf("/driver/dUpdateDriverFeature/index", "tk", """[{"featureType":3}]"""),
            listOf(sent.path, sent.body["ticket"].asString, sent.body["update_features"].asString))
    }
}
