/*
 * A plain holder for the evaluation part of a trip detail; every field stays null unless it is
 * set.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

/**
 * The evaluation part of a trip's detail: the satisfaction rating, the text of its detail
 * entrance, and the questionnaire, when there is one.
 */
class EvaluateInfo {
    var feedbackSatisfaction: FeedbackSatisfaction? = null
    var feedbackChangeText: String? = null
    var feedbackQuestionnaireList: List<FeedbackQuestionnaire>? = null
}
