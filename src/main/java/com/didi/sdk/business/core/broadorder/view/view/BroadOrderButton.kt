/*
 * A vertical, centred LinearLayout stacking two white TextViews, a 17sp main text over a 12sp
 * sub-message; setState maps an int state onto the layout's enabled flag.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An order card's button: its text, with a smaller message under it, and a state: only
 * [STATE_ENABLED] can be clicked.
 */
class BroadOrderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val text = TextView(context).apply {
        setTextColor(TEXT_COLOR)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }
    private val subMsg = TextView(context).apply {
        setTextColor(TEXT_COLOR)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(text)
        addView(subMsg)
    }

    fun setText(value: String?) {
        text.text = value
    }

    fun setState(state: Int) {
        // Every value but 2 disables the layout; setEnabled on a ViewGroup is not passed on, so
        // the two TextViews keep their own enabled flag.
        isEnabled = state == STATE_ENABLED
    }

    fun setSubMsgVisible(visibility: Int) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        subMsg.visibility = visibility
    }

    companion object {
        const val STATE_ENABLED = 2
        /**
         * Opaque white as ARGB; the hex literal is a Long in Kotlin, so toInt() is needed for
         * setTextColor.
         */
        private const val TEXT_COLOR = 0xFFFFFFFF.toInt()
    }
}
