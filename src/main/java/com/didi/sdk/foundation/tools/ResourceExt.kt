/*
 * Top-level helpers that look up colours, dimensions and strings through the application context
 * from BusinessApi, so callers need no Context of their own.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.didi.sdk.business.api.BusinessApi

/** Resource and view helpers bound to the application context. */
private val appContext: Context
    get() = BusinessApi.getInstance().context

fun getColor(@ColorRes resId: Int): Int = appContext.getColor(resId)

/**
 * Rounds to whole pixels, and a nonzero size gives at least one pixel; for example, 10.4 px gives
 * 10 and 0.2 px gives 1.
 */
fun getDimensionPx(@DimenRes resId: Int): Int = appContext.resources.getDimensionPixelSize(resId)

fun getResString(@StringRes resId: Int): String = appContext.getString(resId)

fun @receiver:LayoutRes Int.inflate(parent: ViewGroup? = null, attachToRoot: Boolean = false): View =
    LayoutInflater.from(parent?.context ?: appContext).inflate(this, parent, attachToRoot)

fun TextView.setSpannableText(text: CharSequence?) {
    setText(text, TextView.BufferType.SPANNABLE)
}
