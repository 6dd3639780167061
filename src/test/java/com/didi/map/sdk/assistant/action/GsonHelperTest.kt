/*
 * Parses an AssistantMessage from JSON through GsonHelper and checks every field through its
 * toString.
 */
package com.didi.map.sdk.assistant.action

import com.didi.map.sdk.assistant.business.AssistantMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class GsonHelperTest {
    @Test
    fun parsesAnAssistantMessage() {
        val msg = GsonHelper.parseJson("""{"type":2,"text":"hi","path":"p","eventId":"e","voiceType":1}""", AssistantMessage::class.java)
        // toString lists type, text, path, eventId and voiceType in this fixed order.
        assertEquals("(type:2, text:hi, path:p, eventId:e, voiceType:1)", msg.toString())
    }
}
