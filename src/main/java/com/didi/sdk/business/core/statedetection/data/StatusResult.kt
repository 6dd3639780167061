package com.didi.sdk.business.core.statedetection.data

import com.google.gson.JsonObject

/** What is shown after a detection: candidate orders and the heat-map recommendation, null when not had. */
data class StatusResult(
    val orderList: List<JsonObject>? = null,
    val hotMapList: List<JsonObject>? = null
)
