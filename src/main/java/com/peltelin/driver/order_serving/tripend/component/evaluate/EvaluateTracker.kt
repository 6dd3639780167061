/*
 * Reports the driver's taps on the trip-end evaluation card's options as one analytics event, with
 * the option's state as its only attribute.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.TrackService

/**
 * Analytics of the trip-end evaluation card.
 */
object EvaluateTracker {

    /** The driver tapped a satisfaction option of an unrated trip. */
    @JvmStatic
    fun trackContentClick(stateEvaluate: Int) {
        TrackService.getInstance().trackEvent("hh_trip_end_evaluate_ck", mutableMapOf<String, Any>("state" to stateEvaluate))
    }
}
