/*
 * Sends a POST to the "dDrunkReminder" endpoint carrying the order id and the current user token.
 * The request is started on a background thread through ThreadUtils, and its result goes to the
 * caller's callback as a DrunkWakeInfo.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils

class DrunkWakeBiz {
    companion object {

        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            // The token is read inside the executed block, so the request uses whatever token the
            // user store holds when it runs.
            ThreadUtils.execute {
                NetClient.getInstance().request(NetRequest.Builder()
                        .token(UserStore.getInstance().token)
                        .url("dDrunkReminder")
                        .method(NetRequestType.POST)
                        .addParam("order_id", orderId)
                        .build(),
                        callback)
            }
        }
    }
}
