/*
 * Reads the app's settings from the private SharedPreferences file PREFS. LogSettings.current
 * reads the file again on every call, so a changed "log_enabled" value shows on the next call.
 * When the key has never been written, the default follows the build's debuggable flag: true when
 * it is set, false when it is not.
 */
package com.didi.sdk.foundation.storage.core.settings

import android.content.Context
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.BusinessApi

/** The app's settings, kept in the SharedPreferences [PREFS]. */
object Settings {
    const val PREFS = "settings"

    /** Whether the app writes its own logs to logcat (key "log_enabled"; by default in a debuggable build). */
    val logConfig = LogSettings()

    class LogSettings internal constructor() {
        fun current(): LogSetting {
            val context = BusinessApi.getInstance().context
            val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            return LogSetting(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("log_enabled", debuggable))
        }
    }

    class LogSetting(val isLogEnabled: Boolean)
}
