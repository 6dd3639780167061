/*
 * Checks the business API facade in two setups. The shared instance passes every call to its
 * registered push client and moves through connection states. A fresh proxy built by reflection
 * has no delegate, so every query, send and config lookup falls back to null or false.
 */
package com.didi.sdk.business.api.facade

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.foundation.protobuf.UnifyReq
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class BusinessApiProxyTest {
    /**
     * One request is reused by every send, since only the ids returned matter here.
     */
    private val msg = UnifyReq(1, "m", "t", 2, 3, "l", "p", "{}")

    @Test
    fun forwardsToTheRegisteredPushClient() {
        val api = BusinessApiProxy.getInstance()
        // The instance is shared, so reset comes first to undo whatever earlier tests left behind;
        // after it the state must be IDLE.
        api.reset()
        assertEquals(ConnectionState.IDLE, api.state)
        api.connect()
        assertTrue(api.isConnected && api.isReady && api.isRunning)
        api.pause()
        assertFalse(api.isReady)
        api.resume()
        assertEquals(ConnectionState.RESUME, api.state)
        val ids = listOf(
            api.send(MsgType.kMsgTypeAppPushMessageReq, msg), api.send(7, msg),
            api.sendBinary(8, BinaryMsg(ByteString.EMPTY)), api.sendBytes(9, byteArrayOf(1))
        )
        // Four sends through the message-type, numeric, binary and raw-bytes paths must return
        // distinct ids in rising order. Sorting and then dropping duplicates leaves the list
        // unchanged only in that case.
        assertEquals(ids.sorted().distinct(), ids)
        api.disconnect()
        assertFalse(api.isConnected || api.isRunning)
    }

    @Test
    fun fallsBackWhenNoClientIsRegistered() {
        // Reflection builds a private instance and clears its delegate field, so this proxy,
        // unlike the shared one, has no client to forward to.
        val proxy = BusinessApiProxy::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        BusinessApiProxy::class.java.getDeclaredField("delegate").apply { isAccessible = true }.set(proxy, null)
        proxy.connect()
        assertNull(proxy.state)
        assertFalse(proxy.isConnected || proxy.isReady || proxy.isRunning)
        assertNull(proxy.send(1, msg))
        assertNull(proxy.sendBytes(1, byteArrayOf()))
        assertNull(proxy.getConfig(null, "k"))
    }
}
