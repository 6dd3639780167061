/*
 * Checks that EventTracker adds order fields from the UniversalPayParams held by PayParamsHolder
 * to each event. Caller attributes pass through unless an order field has the same key. An event
 * tracked with no params set and no attributes carries null attributes.
 */
package com.kf.universal.base.track

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import com.kf.universal.open.param.UniversalPayParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @After
    fun tearDown() = PayParamsHolder.instance.setPayParams(null)

    @Test
    fun payEventsCarryTheOrderOfThePayParams() {
        Omega.clearEvents()
        EventTracker.trackEvent("kf_pay_sw")
        PayParamsHolder.instance.setPayParams(UniversalPayParams().apply {
            oid = "o1"; bid = 7; orderStatus = 3; carLevel = "600"; source = 5
        })
        // The caller's order_id x is replaced by the params' o1, while title passes through.
        EventTracker.trackEvent("kf_pay_ck", hashMapOf<String, Any>("order_id" to "x", "title" to "t"))
        // Changes the held params in place. With isPrepay set, source goes out as 1 instead of the
        // params' 5.
        PayParamsHolder.instance.payParams.isPrepay = true
        EventTracker.trackEvent("kf_pay_ck")

        val order = mapOf("business_id" to 7, "order_id" to "o1", "order_status" to 3, "carlevel" to "600")
        assertEquals(listOf(
            "kf_pay_sw" to null,
            "kf_pay_ck" to order + mapOf("title" to "t", "source" to 5),
            "kf_pay_ck" to order + ("source" to 1)
        ), tracked())
    }
}
