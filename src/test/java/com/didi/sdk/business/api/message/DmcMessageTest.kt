/*
 * Checks how DmcMessage builds its envelope and typed body from two sources. From a UnifyReq, the
 * seven header fields map one to one and the JSON body is parsed into Body. From a bare
 * JSONObject, the whole object is the body and the header takes default values.
 */
package com.didi.sdk.business.api.message

import com.didi.sdk.business.api.facade.MessageBodyType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.google.gson.JsonParseException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DmcMessageTest {
    data class Body(val title: String?, val count: Int)

    /**
     * An anonymous subclass records Body as the type argument of its generic superclass, which is
     * where the body type is taken from.
     */
    private val type = object : MessageBodyType<Body>() {}

    private fun req(body: String) = UnifyReq(5, "mid", "notice", 260, 99, "high", "push", body)

    @Test
    fun readsEnvelopeAndTypedBodyFromUnifyReq() {
        // Encoding and then decoding through the adapter means the message reads a request that
        // went through wire form.
        val msg = DmcMessage(UnifyReq.ADAPTER.decode(req("""{"title":"t","count":3}""").encode()), type)
        assertEquals(listOf<Any?>(5, "mid", "notice", 260, 99, "high", "push"),
            listOf(msg.id, msg.messageId, msg.msgType, msg.businessId, msg.expireTime, msg.level, msg.media))
        assertEquals(Body("t", 3), msg.msgBody)
    }

    @Test
    fun readsTypedBodyFromJsonWithDefaultEnvelope() {
        val msg = DmcMessage(JSONObject().put("title", "j").put("count", 1), type)
        assertEquals(Body("j", 1), msg.msgBody)
        // With no envelope, the numeric fields read 0 and messageId reads an empty string.
        assertEquals(listOf<Any?>(0, "", 0, 0), listOf(msg.id, msg.messageId, msg.businessId, msg.expireTime))
    }

    @Test
    fun malformedBodyThrows() {
        // Both truncated JSON and a string where count needs an Int must make the constructor
        // throw JsonParseException, rather than leave a null body.
        assertThrows(JsonParseException::class.java) { DmcMessage(req("{\"count\":"), type) }
        assertThrows(JsonParseException::class.java) { DmcMessage(req("{\"count\":\"many\"}"), type) }
    }
}
