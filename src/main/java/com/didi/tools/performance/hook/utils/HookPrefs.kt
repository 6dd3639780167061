/*
 * Reads and writes the hook tool's boolean flags in a private preferences file named
 * performance_hook. There is one shared instance. Each call looks up the file through
 * BusinessApi's context, so no context is held, and the first call must come after BusinessApi has
 * one.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.BusinessApi

/**
 * The IO-hook tool's flags (such as its report-once flags), kept in the app's SharedPreferences.
 */
class HookPrefs private constructor() {

    private fun prefs(): SharedPreferences =
        BusinessApi.getInstance().context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs().getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // getBoolean right after sees the new value.
        prefs().edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val NAME = "performance_hook"
        /**
         * Built when the companion loads. It holds no state, since every call reaches the
         * preferences anew.
         */
        private val INSTANCE = HookPrefs()

        @JvmStatic
        fun getInstance(): HookPrefs = INSTANCE
    }
}
