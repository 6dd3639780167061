/*
 * Tests the client pieces that carry results from a remote service to the app's ResultCallback.
 * The observer keeps the pending requests for each slot: a map from request id to callback, and a
 * slot state where 1 means busy. pending() fills these in as a real request would.
 * ParcelResultCallback finds the callback by slot and id, turns the Base64 parcel into the slot's
 * result type, hands it over and unregisters. DecodingResultCallback handles plain-text results
 * instead. The tests build replies the way the service sends them, as Base64 of a marshalled
 * parcel.
 */
package com.unionpay.tsmservice.mi

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.unionpay.tsmservice.mi.data.MessageDetail
import com.unionpay.tsmservice.mi.data.NinePatchInfo
import com.unionpay.tsmservice.mi.data.SeAppDetail
import com.unionpay.tsmservice.mi.data.TransactionDetail
import com.unionpay.tsmservice.mi.result.GetSeIdResult
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TsmClientTest {

    /** The app's callback: records what reaches it. */
    private class Recorder : ResultCallback {
        var result: Bundle? = null
        var error: Pair<String?, String?>? = null
        override fun onResult(result: Bundle) { this.result = result }
        override fun onError(errorCode: String?, errorDesc: String?) { error = errorCode to errorDesc }
        /**
         * The callbacks are called directly in the same process, so no binder is needed.
         */
        override fun asBinder() = null
    }

    private val observer = TsmObserver()

    /**
     * writeParcelable also writes the class name, which the reader needs in order to create the
     * right type. The parcel is recycled only after its bytes are encoded.
     */
    private fun marshalled(value: Parcelable?): String {
        val p = Parcel.obtain()
        p.writeParcelable(value, 0)
        return Base64.encodeToString(p.marshall(), Base64.DEFAULT).also { p.recycle() }
    }

    /**
     * The value is marshalled in one parcel and read back from a fresh one, so nothing is shared
     * between writing and reading.
     */
    private fun <T : Parcelable> roundTrip(value: T): T? {
        val bytes = Parcel.obtain().run { writeParcelable(value, 0); marshall().also { recycle() } }
        val p = Parcel.obtain()
        p.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end of the data, so it must be reset to 0 before
        // reading.
        p.setDataPosition(0)
        // The test class's loader is used so the Parcelable classes can be found by name.
        return p.readParcelable<T>(javaClass.classLoader).also { p.recycle() }
    }

    /** Registers [cb] under request [id] of [slot] as a pending request does. */
    private fun pending(slot: Int, id: Int, cb: ResultCallback) {
        TsmObserver.getCallbackMap(observer, slot)[id.toString()] = cb
        // This marks the slot as busy. A completed request sets it back to 0 only when no other
        // request is waiting on it.
        observer.slotStates[slot] = 1
    }

    @After
    fun clearDefault() {
        // defaultImpl is static, so it is cleared to keep one test's fallback from reaching
        // another test.
        ProgressCallbackProxy.defaultImpl = null
    }

    @Test
    fun decodingCallbackDecodesResultAndAddsInterfaceId() {
        val app = Recorder()
        val cb = DecodingResultCallback(observer, app, 7)
        // Non-ASCII text checks that the decoded bytes become the same string again. Flag 0 is
        // Base64.DEFAULT.
        cb.onResult(Bundle().apply { putString("result", Base64.encodeToString("卡片 ok".toByteArray(), 0)) })
        assertEquals("卡片 ok", app.result!!.getString("result"))
        assertEquals(7, app.result!!.getInt("interfaceId"))

        // An empty result is not decoded. The same bundle is passed on, with interfaceId added to
        // it in place.
        val empty = Bundle().apply { putString("result", "") }
        cb.onResult(empty)
        assertSame(empty, app.result)
        assertEquals(7, empty.getInt("interfaceId"))
        // Errors are passed on unchanged.
        cb.onError("10001", "busy")
        assertEquals("10001" to "busy", app.error)
    }

    @Test
    fun parcelCallbackTurnsParcelIntoSlotResultAndUnregisters() {
        val app = Recorder()
        pending(15, 3, app)
        // Slot 15 gives a GetSeIdResult. The callback is removed and the slot state goes back to
        // 0.
        ParcelResultCallback(observer, 15, 3).onResult(Bundle().apply { putString("result", marshalled(GetSeIdResult())) })
        assertTrue(app.result!!.getParcelable<Parcelable>("result") is GetSeIdResult)
        assertTrue(TsmObserver.getCallbackMap(observer, 15).isEmpty())
        assertEquals(0, observer.slotStates[15])
    }

    @Test
    fun parcelCallbackRules() {
        // slots 8, 9 and 14 share one type; the slot stays busy while another request waits
        val shared = Recorder()
        // Two requests wait on slot 9. Finishing one still leaves the slot at 1.
        pending(9, 1, shared)
        pending(9, 2, Recorder())
        ParcelResultCallback(observer, 9, 1).onResult(Bundle().apply { putString("result", marshalled(VendorPayStatusResult())) })
        assertTrue(shared.result!!.getParcelable<Parcelable>("result") is VendorPayStatusResult)
        assertEquals(1, observer.slotStates[9])

        // a result that decodes to nothing reports 010035
        val empty = Recorder()
        pending(0, 4, empty)
        // A newline decodes to no bytes, so no parcel can be read. The callback gets error 010035
        // and no result.
        ParcelResultCallback(observer, 0, 4).onResult(Bundle().apply { putString("result", "\n") })
        assertEquals("010035", empty.error!!.first)
        assertNull(empty.result)

        // an unknown slot passes the service's bundle on
        val unknown = Recorder()
        // Slot 3 has no result type, so the bundle from the service reaches the callback as the
        // same object.
        pending(3, 5, unknown)
        val data = Bundle().apply { putString("result", marshalled(GetSeIdResult())) }
        ParcelResultCallback(observer, 3, 5).onResult(data)
        assertSame(data, unknown.result)

        // errors take the same way out
        val failed = Recorder()
        pending(16, 6, failed)
        // An error removes the callback too and sets the slot back to 0.
        ParcelResultCallback(observer, 16, 6).onError("10017", "no card")
        assertEquals("10017" to "no card", failed.error)
        assertEquals(0, observer.slotStates[16])
    }

    @Test
    fun progressProxyTransactsOnProgress() {
        var seen = -1
        // A local binder's transact runs onTransact on the calling thread, so seen is set before
        // the assertion.
        val remote = object : ProgressCallbackStub() {
            override fun onProgress(progress: Int) { seen = progress }
        }
        ProgressCallbackProxy(remote).onProgress(42)
        assertEquals(42, seen)

        // a remote that does not handle the call falls back to the default implementation
        ProgressCallbackProxy.defaultImpl = remote
        // A plain Binder does not handle the call and transact returns false. That is what sends
        // the proxy to defaultImpl.
        ProgressCallbackProxy(Binder()).onProgress(7)
        assertEquals(7, seen)
    }

    @Test
    fun requestBuilderCopiesItsFields() {
        val payload = JSONObject().put("k", 1)
        val extras = JSONObject()
        val app = Recorder()
        val progress = object : ProgressCallbackStub() { override fun onProgress(progress: Int) {} }
        val request = RequestBuilder.create().useLegacyMode().setPayload(payload).setExtras(extras)
            .setCallback(app).setProgressCallback(progress).setObserver(observer).build()
        // useLegacyMode sets mode 111. Without it, the mode stays -1, and the timeout defaults to
        // 1000.
        assertEquals(111, request.mode)
        assertSame(payload, request.payload)
        assertSame(extras, request.extras)
        assertSame(app, request.callback)
        assertSame(progress, request.progressCallback)
        assertSame(observer, request.observer)
        assertEquals(1000, request.timeout)
        assertEquals(-1, RequestBuilder.create().build().mode)
    }

    @Test
    fun appIdAndDataSurviveParcelRoundTrip() {
        // Both strings survive in their written order.
        val id = roundTrip(AppID("app-1", "key-1"))!!
        assertEquals("app-1", id.appId)
        assertEquals("key-1", id.appKey)
        // Each object is created from an empty parcel, so only the class is checked after the
        // round trip, not the field values.
        val empty = Parcel.obtain()
        listOf(MessageDetail.CREATOR, NinePatchInfo.CREATOR, SeAppDetail.CREATOR, TransactionDetail.CREATOR)
            .map { it.createFromParcel(empty) as Parcelable }
            .forEach { assertEquals(it.javaClass, roundTrip(it)!!.javaClass) }
        empty.recycle()
    }
}
