/*
 * Checks that SpeechTrackUtil.trackEvent hands the event name and attribute map to Omega
 * unchanged.
 */
package com.didi.speech.res.utils

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechTrackUtilTest {

    @Test
    fun eventGoesToOmegaAsGiven() {
        // Clearing first leaves tracked() holding only this event.
        Omega.clearEvents()
        SpeechTrackUtil.trackEvent("tech_speech_res_download", mapOf("type" to "tts", "ok" to 1))
        assertEquals(listOf("tech_speech_res_download" to mapOf("type" to "tts", "ok" to 1)), tracked())
    }
}
