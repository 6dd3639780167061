/*
 * A singleton that tells whether RECORD_AUDIO is granted, checked against BusinessApi's context on
 * each call.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.BusinessApi

/** The microphone as the business modules see it. */
class AudioRecorderService private constructor() {

    /** Whether the app may record: the driver granted the microphone. */
    fun isMicOpen(): Boolean = ContextCompat.checkSelfPermission(
        BusinessApi.getInstance().context, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Built once with the companion; JvmStatic lets Java call AudioRecorderService.getInstance().
     */
    companion object {
        private val INSTANCE = AudioRecorderService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
