/*
 * Builds a confirm-or-explain dialog from its fragment arguments: the option's icon text is the
 * title and its explanation the message. For an unrated trip, OK sends the rating through
 * QuestionFeedbackFragment and the confirm listener runs only once the server answers with errno
 * 0, while Cancel just closes. For a rated trip there is only an OK that closes.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionFeedbackFragment

/**
 * A satisfaction option ("data_evaluate") of order "order_id" in a dialog. Unrated ("is_evaluated"
 * 0): confirming submits the option, then the confirm listener runs. Rated: its explanation.
 */
class EvaluateDialogFragment : DialogFragment() {
    private var confirmListener: (() -> Unit)? = null

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The argument must hold a ContentEvaluate; a missing or different value makes this cast
        // throw while the dialog is being built.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val builder = AlertDialog.Builder(requireContext()).setTitle(content.iconText).setMessage(content.explainText)
        if (args.getInt("is_evaluated") == 0) {
            val oid = args.getString("order_id")
            builder.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok) { _, _ ->
                val listener = confirmListener
                QuestionFeedbackFragment().submitSatisfaction(oid, content.stateEvaluate) { listener?.invoke() }
            }
        } else {
            builder.setPositiveButton(android.R.string.ok, null)
        }
        return builder.create()
    }
}
