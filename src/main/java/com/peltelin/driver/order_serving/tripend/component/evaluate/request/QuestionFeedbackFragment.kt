/*
 * Submits trip-end feedback through the shared network client. Both public methods build a
 * parameter map and go through send, which wraps the caller's callback in Checked, so a response
 * arrives as success only when its errno is 0. submitSatisfaction supplies its own callback that
 * runs onSubmitted on success and only logs on error, so its callers never hear of a failed
 * rating.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Sends the driver's trip-end feedback to the driver api: an answer to a questionnaire question,
 * or a satisfaction rating. An answer the server refuses (errno not 0) counts as an error.
 */
class QuestionFeedbackFragment {

    fun submitAnswer(
        oid: String, questionId: String?, questionBody: String?, questionStage: Int, answerState: Int,
        answerText: String?, callback: NetRequestCallback<BaseNetResponse>
    ) {
        // A null questionId, questionBody or answerText goes into the map as a null value, which
        // the map's value type allows.
        send("dFeedbackQuestion", mapOf("order_id" to oid, "question_id" to questionId, "question_body" to questionBody,
            "question_stage" to questionStage, "answer_state" to answerState, "answer_text" to answerText), callback)
    }

    /** Rates the trip with the option of [stateEvaluate]; [onSubmitted] runs once the server took it. */
    fun submitSatisfaction(oid: String?, stateEvaluate: Int, onSubmitted: () -> Unit) {
        send("dFeedbackSatisfaction", mapOf("order_id" to oid, "state_evaluate" to stateEvaluate),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) = onSubmitted()

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    LogService.getInstance().log("fail to submit the satisfaction rating")
                }
            })
    }

    private fun send(api: String, params: Map<String, Any?>, callback: NetRequestCallback<BaseNetResponse>) {
        NetClient.getInstance().send(NetRequest.Builder().apiName(api).params(params).build(), Checked(callback))
    }

    private class Checked(private val callback: NetRequestCallback<BaseNetResponse>) : NetRequestCallback<BaseNetResponse> {
        override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
            // A null response also fails this check, since null == 0 is false, so the caller's
            // error path receives the null response.
            if (response?.errno == 0) callback.onReceiveResponse(id, response) else callback.onReceiveError(id, response)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onReceiveError(id, response)
    }
}
