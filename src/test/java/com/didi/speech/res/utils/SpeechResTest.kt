/*
 * Checks that SpeechResType classifies resource names by a substring they contain. Also checks
 * that LogUtils prefixes every tag and drops debug lines while debug is off.
 */
package com.didi.speech.res.utils

import com.didi.speech.res.consts.SpeechResType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SpeechResTest {
    @Test
    fun resTypesBySubstring() {
        assertTrue(SpeechResType.isTTSRes(SpeechResType.RES_TTS_MODEL_HTS))
        assertFalse(SpeechResType.isTTSRes(SpeechResType.RES_ASSISTANT_WORD))
        assertTrue(SpeechResType.isAssistantRes(SpeechResType.RES_ASSISTANT_WAKEUP))
    }

    @Test
    fun debugLogsOnlyWhenEnabledAndTagsArePrefixed() {
        // The prefix is joined to the tag with no separator, so Net logs under AppNet.
        LogUtils.setTagPrefix("App")
        LogUtils.setDebug(false)
        LogUtils.d("Net", "hidden")
        // Warnings pass even with debug off, since only d is gated; hidden never reaches the log.
        LogUtils.w("Net", "warned")
        LogUtils.setDebug(true)
        LogUtils.d("Net", "shown")
        assertEquals(listOf("warned", "shown"), ShadowLog.getLogsForTag("AppNet").map { it.msg })
    }
}
