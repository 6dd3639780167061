package com.didi.sdk.business.core.statedetection.data

/** The detection result's push: [strongInfo] and [weakInfo] are JSON lists in text. */
data class PushMessage(
    val status: Int? = null,
    val statusMessage: String? = null,
    val version: String? = null,
    val strongInfo: String? = null,
    val driverId: String? = null,
    val extra: String? = null,
    val weakInfo: String? = null,
    val timestamp: Long? = null
)
