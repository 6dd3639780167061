/*
 * Checks five order push listeners. Each must decode an AppPushMessageReq of the app-push message
 * type and call onReceive only when the push type is the one it reports through
 * getPayloadTypeEnum. Every listener is fed every PushMessageType, a wrong message type, malformed
 * bytes and an unknown type. Exactly one payload, equal to the one sent, must arrive.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderPushListenersTest {
    // field 1 = "o1", kept as an unknown field by each payload message
    private val fields = "0a026f31".decodeHex()

    /**
     * Shared by all listeners and cleared before each listener's round.
     */
    private val received = mutableListOf<Message<*, *>>()

    /**
     * Each listener is paired with a payload of its own message class, so equality after decoding
     * shows that the payload, unknown field included, survived the round trip.
     */
    private val listeners: List<Pair<AbsNormalDiPushListener<*>, Message<*, *>>> = listOf(
        object : BroadOrderDiPushListener() {
            override fun onReceive(payload: DriverNewOrderComingReq) { received += payload }
        } to DriverNewOrderComingReq(fields),
        object : OrderCancelledDiPushListener() {
            override fun onReceive(payload: DriverOrderCancelledReq) { received += payload }
        } to DriverOrderCancelledReq(fields),
        object : OrderStriveFailDiPushListener() {
            override fun onReceive(payload: OspreyOrderStriveFailReq) { received += payload }
        } to OspreyOrderStriveFailReq(fields),
        object : OrderStriveSucceedDiPushListener() {
            override fun onReceive(payload: OspreyOrderStriveSuccReq) { received += payload }
        } to OspreyOrderStriveSuccReq(fields),
        object : OrderStrivenDiPushListener() {
            override fun onReceive(payload: OspreyOrderStrivedReq) { received += payload }
        } to OspreyOrderStrivedReq(fields),
    )

    /**
     * Encodes the payload, wraps it with the push type in an AppPushMessageReq and encodes the
     * outer message.
     */
    private fun push(type: PushMessageType, payload: Message<*, *>) =
        AppPushMessageReq(type, payload.encodeByteString()).encode()

    @Test
    fun eachListenerGetsItsDecodedPayloadOnly() {
        val app = MsgType.kMsgTypeAppPushMessageReq.value
        for ((listener, payload) in listeners) {
            received.clear()
            // Of all push types, only the listener's own may deliver, which yields the single
            // expected entry.
            for (type in PushMessageType.values()) listener.onPush(app, push(type, payload))
            // The right bytes with a different message type id must be ignored.
            listener.onPush(app + 1, push(listener.getPayloadTypeEnum(), payload))
            listener.onPush(app, byteArrayOf(0x0a, 0x05)) // malformed
            listener.onPush(app, AppPushMessageReq.Builder().payload(payload.encodeByteString())
                .addUnknownField(1, FieldEncoding.VARINT, 99L).build().encode()) // a type not known here
            assertEquals(listOf(payload), received)
        }
    }
}
