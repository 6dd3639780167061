/*
 * Sets a view's background from a drawable resource, rounding it when it is a GradientDrawable and
 * optionally restoring the view's padding.
 */
package com.didi.sdk.business.view.tools

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes

/** Backgrounds of the business views. */
object ViewBackgroundHelper {
    /**
     * Gives [view] the drawable [resId], a shape getting corners of [cornerRadiusDp] dp; with
     * [keepPadding] the view keeps its padding, else a drawable's own padding replaces it.
     */
    @JvmStatic
    fun applyBackground(view: View, @DrawableRes resId: Int, keepPadding: Boolean, cornerRadiusDp: Int) {
        // mutate() gives this view its own drawable state, so the new radius does not reach other
        // users of the resource; a missing drawable yields null and clears the background.
        val drawable = view.context.getDrawable(resId)?.mutate()
        if (drawable is GradientDrawable) {
            // dp to pixels: 8dp at density 2 gives 16px.
            drawable.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp.toFloat(), view.resources.displayMetrics
            )
        }
        // Saved before the background is set, because setting it can replace the view's padding
        // with the drawable's.
        val padding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.background = drawable
        if (keepPadding) view.setPadding(padding[0], padding[1], padding[2], padding[3])
    }
}
