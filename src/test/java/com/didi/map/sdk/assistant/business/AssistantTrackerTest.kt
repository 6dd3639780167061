/*
 * Checks the attribute maps AssistantTracker records in Omega. The session's product and text are
 * included, the driving tag is added only while driving, chat purpose is kept only for chat
 * broadcasts, close methods are mapped to letters, and coordinates are formatted differently per
 * event.
 */
package com.didi.map.sdk.assistant.business

import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didi.map.sdk.assistant.util.DrivingChecker
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistantTrackerTest {

    @Before
    fun setUp() {
        // Omega's record and the shared session are reset before each test, so product 260 and the
        // text go into the events below.
        Omega.clearEvents()
        SessionInfo.getInstance().productId = 260
        SessionInfo.getInstance().text = "go home"
    }

    /**
     * The attribute map of every recorded event, in the order recorded.
     */
    private fun attrs() = tracked().map { it.second!! }

    @Test
    fun activeEventIsTaggedDrivingOnlyWhileDriving() {
        DrivingChecker.setDriving(true)
        // trackActive writes location as longitude then latitude.
        AssistantTracker.trackActive(RpcPoiBaseInfo().apply { lng = 116.3; lat = 39.9 }, "p", "t", "r", "s")
        DrivingChecker.setDriving(false)
        AssistantTracker.trackActive(null, "p", "t", "r", "s")

        assertEquals("pub_navi_hmi_didi_assistant_active_en", tracked()[0].first)
        val (driving, idle) = attrs()
        assertEquals(mapOf("location" to "116.3,39.9", "user_id" to "p", "page_id" to "t", "method" to "r",
            "session_id" to "s", "product" to 260, "g_BizId" to "driving"), driving)
        // The idle event is the same map without g_BizId, and with an empty location because the
        // POI is null.
        assertEquals(driving - "g_BizId" + ("location" to ""), idle)
    }

    @Test
    fun chatPurposeGoesOnlyWithAChatBroadcast() {
        for (result in listOf(ActionResult().apply { action = "chat_broadcast"; chatPurpose = "greet" },
                ActionResult().apply { action = "navigate"; chatPurpose = "greet" }, null)) {
            AssistantTracker.trackAction(result, "n", "p", "a", "ok")
        }
        // Only a chat_broadcast action carries chat_purpose; another action or a null result
        // leaves it out.
        assertEquals(listOf("greet", null, null), attrs().map { it["chat_purpose"] })
    }

    @Test
    fun closeMethodsBecomeLettersAndCoordinatesGoLatitudeFirst() {
        for (method in 1..5) {
            AssistantTracker.trackCloseReport(null, "p", "n", "s", method)
        }
        AssistantTracker.trackIconShow("o", 116.3, 39.9, "w")
        AssistantTracker.trackIconShow("o", 0.0, 39.9, "w")
        // Methods 1 to 5 become v, c, a, f, a, so 3 and 5 share a letter.
        assertEquals(listOf("v", "c", "a", "f", "a"), attrs().take(5).map { it["method"] })
        assertEquals("go home", attrs()[0]["text"])
        // trackIconShow writes latitude first, and a longitude of 0 gives an empty location.
        assertEquals(listOf("39.9,116.3", ""), attrs().drop(5).map { it["location"] })
    }
}
