/*
 * Checks that a voice assistant card show is tracked in Omega with order_id when an order id is
 * given.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantOmegaUtilTest {

    @Test
    fun cardShowIsTrackedWithTheOrderWhenThereIsOne() {
        Omega.clearEvents()
        VoiceAssistantOmegaUtil.voiceAssistantCardShow("o1")
        // With a null order id the same event is tracked with an empty map.
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(null)
        assertEquals(listOf("hh_voice_assistant_card_sw" to mapOf("order_id" to "o1"), "hh_voice_assistant_card_sw" to mapOf()),
            tracked())
    }
}
