/*
 * Gson model of the trip-detail answer. data and evaluateInfo are each null when the answer leaves
 * them out, so readers check both.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

/** The answer of dGetTripDetail: {"errno": 0, "data": {"evaluateInfo": {...}}}. */
class NTripDetailResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var evaluateInfo: EvaluateInfo? = null
    }
}
