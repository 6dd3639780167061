/*
 * Shows one evaluation option or questionnaire answer as a vertical column: a square icon above a
 * line of text, centred horizontally. The icon is chosen by state alone, so binding an answer
 * reuses the same state-to-shape rule as binding an option, while the answer also sets the
 * selection and the accessibility text.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.peltelin.driver.R

/**
 * One option of the evaluation card: its state icon over its description. The remote icon is not
 * fetched; a placeholder shape shows the state (3, the best, apart from the others).
 */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    private val icon = ImageView(context)
    private val description = TextView(context)
    private var oid: String? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The icon is 40 density-independent pixels square: at density 2.0 that is 80 pixels, and
        // toInt truncates any fraction, so 1.5 × 40 gives exactly 60.
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(description)
    }

    /** The order the option belongs to. */
    fun setOid(oid: String?) {
        this.oid = oid
    }

    fun bindStateIcon(stateEvaluate: Int, iconUnchoseUrl: String?) {
        icon.setImageResource(if (stateEvaluate == 3) R.drawable.hh_main_shape_evaluate_best else R.drawable.hh_main_shape_evaluate_state)
    }

    /** A questionnaire answer: its state's icon, selected once the question is answered. */
    fun bindAnswer(questionAnswerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        bindStateIcon(answerState, null)
        // Any status other than 1, 0 included, leaves the view unselected.
        isSelected = questionAnswerStatus == 1
        contentDescription = answerText
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun setDescriptionColor(@ColorRes color: Int) {
        description.setTextColor(ContextCompat.getColor(context, color))
    }
}
