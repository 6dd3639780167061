/*
 * Reads the assistant window's message-notice switch from private SharedPreferences, through one
 * shared instance.
 */
package com.didi.sdk.business.core.assistantwindow.api

import android.content.Context
import com.didi.sdk.business.api.BusinessApi

/** The assistant window's settings, kept in the SharedPreferences [PREFS] that its settings page writes. */
class AssistantWindowService private constructor() {

    /** Whether the window shows message notices (on unless the driver turned them off). */
    fun isMessageNoticeOpen(): Boolean = BusinessApi.getInstance().context
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_MESSAGE_NOTICE, true)

    companion object {
        // PREFS and KEY_MESSAGE_NOTICE are public so the writer and this reader use the same file
        // and key. Renaming either makes the reader see the default, true, again.
        const val PREFS = "assistant_window"
        const val KEY_MESSAGE_NOTICE = "message_notice_open"
        private val INSTANCE = AssistantWindowService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
