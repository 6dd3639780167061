/*
 * Sends the order card's grab and refuse requests for the serial order that BroadOrderManager
 * holds. Both requests go through one send, which starts from UserStore's session params, names
 * the api, adds the order id as oid, and hands the callback to NetClient.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Where the broad-order view model gets its order and sends its requests: the serial order on
 * show (BroadOrderManager), grabbed or refused on the driver api through NetClient, with the
 * session's params. Answers arrive on the main thread.
 */
class BroadOrderDataSource {

    /**
     * Read at call time, so this returns null once the serial order is cleared, and the view model
     * then sends nothing.
     */
    fun currentOrder(): BroadOrder? = BroadOrderManager.getInstance().serialStore.serial

    fun strive(order: BroadOrder, callback: NetRequestCallback<BroadOrderStriveResult>) = send(API_STRIVE, order, callback)

    fun refuse(order: BroadOrder, callback: NetRequestCallback<BroadOrderRefuseResponse>) = send(API_REFUSE, order, callback)

    private fun <T> send(api: String, order: BroadOrder, callback: NetRequestCallback<T>) {
        NetClient.getInstance().request(NetRequest.Builder()
            .params(UserStore.getInstance().getParams())
            .apiName(api)
            .addParam("oid", order.getOrderId())
            .build(), callback)
    }

    private companion object {
        /**
         * The strive and refuse requests differ only in these api names.
         */
        const val API_STRIVE = "dStriveOrder"
        const val API_REFUSE = "dRefuseOrder"
    }
}
