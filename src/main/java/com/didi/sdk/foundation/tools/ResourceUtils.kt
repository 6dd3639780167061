/*
 * Static forwarders, callable from Java as ResourceUtils.getString and
 * ResourceUtils.getDimensionPixelSize, to the top-level helpers of the same package; they add no
 * behaviour.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** The resource helpers of ResourceExt.kt, for callers that name a class. */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes resId: Int): String = getResString(resId)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes resId: Int): Int = getDimensionPx(resId)
}
