/*
 * Reads the app's notification switch in the system settings through NotificationManagerCompat and
 * the application context from BusinessApi; nothing is cached, so each call sees the current
 * value.
 */
package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.BusinessApi

object OrderBoomTools {
    /** Whether a notice may reach the driver outside the app: the app's system notifications are on. */
    @JvmStatic
    fun isAllowOutPush(): Boolean =
        NotificationManagerCompat.from(BusinessApi.getInstance().context).areNotificationsEnabled()
}
