package com.didi.sdk.business.core.statedetection.data

/** The driver's state detection result. */
data class StateDetectBean(
    val status: Int? = null,
    val statusMessage: String? = null,
    val version: String? = null,
    val strongInfo: List<StrongInfo>? = null,
    val driverId: String? = null,
    val extra: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val timestamp: Long? = null
) {
    /** A check that keeps the driver from orders until it is mended. */
    class StrongInfo

    /** A check that lowers the driver's chances. */
    class WeakInfo {
        /** A driver feature the driver updates (dUpdateDriverFeature). */
        data class DriverFeature(val featureType: Int? = null)
    }
}
