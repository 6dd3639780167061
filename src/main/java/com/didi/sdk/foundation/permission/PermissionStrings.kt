/*
 * Resolves string resources through the context that BusinessApi holds, so no Activity is needed.
 */
package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes
import com.didi.sdk.business.api.BusinessApi

/** The permission module's texts. */
object PermissionStrings {
    @JvmStatic
    fun getString(@StringRes resId: Int): String = BusinessApi.getInstance().context.getString(resId)
}
