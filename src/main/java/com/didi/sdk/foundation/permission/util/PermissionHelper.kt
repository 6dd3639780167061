/*
 * Reads the calendar permission dialog's title and message through PermissionStrings, looking each
 * resource up anew on every call.
 */
package com.didi.sdk.foundation.permission.util

import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R

/** The texts of the permission dialogs. */
object PermissionHelper {
    @JvmStatic
    fun getCalendarDialogTitle(): String = PermissionStrings.getString(R.string.hh_calendar_permission_dialog_title)

    @JvmStatic
    fun getCalendarDialogMessage(): String = PermissionStrings.getString(R.string.hh_calendar_permission_dialog_message)
}
