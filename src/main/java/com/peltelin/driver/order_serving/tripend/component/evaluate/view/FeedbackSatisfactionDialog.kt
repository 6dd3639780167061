/*
 * Shows a trip's satisfaction options as a tappable list, each labelled by its icon text. A tap
 * sends that option's state through QuestionFeedbackFragment. The commit listener hears of it only
 * after the server answers with errno 0, and a failed send is only logged.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionFeedbackFragment

/**
 * The satisfaction rating ("data_feedbackSatisfaction") of order "order_id" in a dialog: its options
 * as a list; tapping one submits it, then the commit listener is told.
 */
class FeedbackSatisfactionDialog : DialogFragment() {
    private var commitListener: SubCommitListener? = null

    fun setCommitListener(listener: SubCommitListener) {
        commitListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        // The labels and the tap index both come from this one list, so tapping label n submits
        // the state of option n; a null icon text shows as an empty label.
        val options = satisfaction.contentEvaluateCollection
        return AlertDialog.Builder(requireContext()).setTitle(satisfaction.titleEvaluate)
            .setItems(options.map { it.iconText.orEmpty() }.toTypedArray()) { _, which ->
                val listener = commitListener
                QuestionFeedbackFragment().submitSatisfaction(args.getString("order_id"), options[which].stateEvaluate) {
                    listener?.onSubmitCommit()
                }
            }
            .create()
    }
}
