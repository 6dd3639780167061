/*
 * Keeps each order as a raw Gson JsonObject, read at use rather than mapped here; the list is null
 * when absent.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonObject

/** The answer of dGetCyborgOrderList/index: the orders on offer, as the server sends them. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    var orderList: List<JsonObject>? = null
}
