/*
 * Keeps each area as a raw Gson JsonObject, read at use rather than mapped here; the list is null
 * when absent.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonObject

/** The answer of dHeatMapRecommend: the recommended busy areas, as the server sends them. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var hotMapList: List<JsonObject>? = null
}
