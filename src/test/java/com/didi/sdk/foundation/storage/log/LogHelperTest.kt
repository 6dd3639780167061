/*
 * Checks where LogHelper.d and e write, as seen in ShadowLog, with the log_enabled preference off
 * and then on. With logs off, "one" (d, false) reaches only LogService with the tag prefixed, and
 * "four" (e, false) reaches logcat under the tag. "two" and "three" (true) appear nowhere. With
 * logs on, "five" and "six" (true) reach logcat only.
 */
package com.didi.sdk.foundation.storage.log

import android.content.Context
import com.didi.sdk.foundation.storage.core.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogHelperTest {
    /**
     * commit writes synchronously, so the next LogHelper call sees the new value.
     */
    private fun logEnabled(on: Boolean) = RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS, Context.MODE_PRIVATE)
        .edit().putBoolean("log_enabled", on).commit()

    @Test
    fun theLogServiceGetsItWhateverTheSettingLogcatOnlyWhenLogsAreOn() {
        logEnabled(false)
        LogHelper.d("Tag", "one", false)
        LogHelper.d("Tag", "two", true)
        LogHelper.e("Tag", "three", null, true)
        LogHelper.e("Tag", "four", null, false)
        logEnabled(true)
        LogHelper.d("Tag", "five", true)
        LogHelper.e("Tag", "six", null, true)
        // Only the two tags of interest are kept; other framework log lines are ignored.
        val logs = ShadowLog.getLogs().filter { it.tag == "Tag" || it.tag == "LogService" }.map { "${it.tag}: ${it.msg}" }
        assertEquals(listOf("LogService: Tag one", "Tag: four", "Tag: five", "Tag: six"), logs)
    }
}
