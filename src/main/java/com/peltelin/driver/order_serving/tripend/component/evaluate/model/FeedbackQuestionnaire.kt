/*
 * Holds one trip-end question with its stage and answered status, and its possible answers; the
 * answer list starts empty but its type allows null entries.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

/**
 * One question of the trip-end questionnaire; questionAnswerStatus 1 means answered.
 */
class FeedbackQuestionnaire {
    var questionId: String? = null
    var questionBody: String? = null
    var questionStage: Int = 0
    var questionAnswerStatus: Int = 0
    var answerList: List<FeedbackAnswer?> = ArrayList()

    /** One answer; answerIsChosen 1 marks the one given. */
    class FeedbackAnswer {
        var answerState: Int = 0
        var answerText: String? = null
        var answerIsChosen: Int = 0
    }
}
