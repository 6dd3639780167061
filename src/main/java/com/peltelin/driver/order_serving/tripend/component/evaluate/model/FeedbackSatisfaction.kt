/*
 * Holds the satisfaction rating; it is Serializable so FeedbackSatisfactionDialog can take it from
 * its arguments, and its options list starts empty rather than null.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import java.io.Serializable

/**
 * The satisfaction rating of a trip: its title, whether it is rated (isReplied 1) or not (0), and
 * its options.
 */
class FeedbackSatisfaction : Serializable {
    var titleEvaluate: String? = null
    var isReplied: Int = 0
    var contentEvaluateCollection: List<ContentEvaluate> = ArrayList()
}
