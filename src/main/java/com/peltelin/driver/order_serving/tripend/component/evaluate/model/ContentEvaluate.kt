/*
 * Holds one satisfaction option; it is Serializable so a dialog can receive it whole through its
 * fragment arguments.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import java.io.Serializable

/**
 * One satisfaction option of a trip: its state (3 reads as the best), whether the driver chose it
 * (1) or not (0), its icon and texts.
 */
class ContentEvaluate : Serializable {
    var stateEvaluate: Int = 0
    var isChosen: Int = 0
    var iconUnchoseUrl: String? = null
    var iconText: String? = null
    var explainText: String? = null
}
