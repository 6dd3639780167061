/*
 * Fetches one order's trip detail from the trip api, whose address is UserStore's https host
 * followed by its trip api path. The two booleans travel as 1 or 0 parameters, and the response
 * goes straight to the caller's callback with no errno check on the way, so that check is left to
 * the caller.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/**
 * Asks the trip api for the detail of an order, its evaluation included.
 */
class TripDetailRequest {

    /**
     * [fromDetail]: asked from a page other than the trip end; [fromHistory]: asked from the order
     * history. Both are sent as 1 or 0.
     */
    fun requestTripDetail(oid: String, fromDetail: Boolean, fromHistory: Boolean, callback: NetRequestCallback<NTripDetailResponse>) {
        val store = UserStore.getInstance()
        NetClient.getInstance().send(NetRequest.Builder()
            .setHost(store.getHttpsHost() + store.getTripApiPath())
            .apiName("dGetTripDetail")
            .addParam("order_id", oid)
            .addParam("from_detail", if (fromDetail) 1 else 0)
            .addParam("from_history", if (fromHistory) 1 else 0)
            .build(), callback)
    }
}
