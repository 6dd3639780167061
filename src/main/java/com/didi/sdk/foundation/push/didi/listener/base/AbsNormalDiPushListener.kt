/*
 * Filters pushed frames in three steps. The frame's msgType must equal the subclass's MsgType
 * value, the frame must decode as an AppPushMessageReq of the subclass's PushMessageType, and its
 * payload is then decoded with the Wire adapter of the payload class. A frame that fails a check
 * is dropped without a log, while a decode failure is logged and dropped.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import android.util.Log
import com.didi.sdk.dpush.DPushListener
import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.io.IOException
import okio.ByteString

/**
 * A push listener for one payload type: of each pushed frame it takes only those of its message
 * type whose app push carries its payload type, decodes the payload as T and hands it to
 * [onReceive]. Register it with BusinessApiProxy.addDPushListener.
 */
abstract class AbsNormalDiPushListener<T : Message<*, *>> : DPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    /** Gets each decoded payload, on the thread that pushed it. */
    abstract fun onReceive(payload: T)

    override fun onPush(msgType: Int, data: ByteArray) {
        if (msgType != getMsgTypeEnum().value) return
        val payload = try {
            val push = AppPushMessageReq.ADAPTER.decode(data)
            if (push.type != getPayloadTypeEnum()) return
            // A push with no payload is decoded from an empty ByteString, so it still reaches
            // onReceive, as a T with default field values.
            ProtoAdapter.get(getPayloadMsgTypeClazz()).decode(push.payload ?: ByteString.EMPTY)
        } catch (e: IOException) {
            Log.w(TAG, "dropped a malformed ${getPayloadTypeEnum()} push", e)
            return
        }
        // This call sits outside the try, so exceptions that onReceive throws are not caught here.
        onReceive(payload)
    }

    private companion object {
        const val TAG = "DiPushListener"
    }
}
