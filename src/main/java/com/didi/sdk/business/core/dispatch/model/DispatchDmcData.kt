/*
 * Models for dispatch DMC pushes; ExceptionInfo converts itself into the dialog service's
 * DialogInfo.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo

/** What dispatch DMC pushes carry. */
class DispatchDmcData {
    /** A push's body: [hookInfo] is an [ExceptionInfo] as JSON text. */
    data class Data(val hookInfo: String? = null)

    /** A dispatch exception to tell the driver of; showTime in ms. */
    data class ExceptionInfo(
        val title: String? = null,
        val content: String? = null,
        val button: List<DialogButtonInfo>? = null,
        val showTime: Int? = null
    ) {
        /**
         * Copies the fields into a new DialogInfo; the button list is copied into a new mutable
         * list, and a missing showTime becomes -1.
         */
        fun toDialogInfo(): DialogInfo = DialogInfo().also {
            it.title = title
            it.content = content
            it.button = button?.toMutableList()
            it.showTime = showTime ?: -1
        }
    }

    /** The red-envelope popup. */
    data class PopInfo(val title: String? = null, val content: String? = null)
}
