/*
 * Wraps Android Log with a tag prefix and a debug switch. Verbose, debug and info output appears
 * only when debug is enabled, while warnings and errors are always written. Both settings are
 * process-wide state, so set them before logging.
 */
package com.didi.speech.res.utils

import android.util.Log

object LogUtils {

    private const val DEFAULT_TAG = "SpeechRes"
    private var isDebug = false
    private var tagPrefix = ""

    fun setTagPrefix(tagPrefix: String) {
        this.tagPrefix = tagPrefix
    }

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun v(tag: String, msg: String?) {
        if (!isDebug) return
        // The tag is the prefix followed by the tag, e.g. prefix "App_" and tag "Net" give
        // "App_Net".
        Log.v(tagPrefix + tag, msg!!)
    }

    fun d(tag: String, msg: String?) {
        if (!isDebug) return
        Log.d(tagPrefix + tag, msg!!)
    }

    fun d(msg: String?) {
        if (!isDebug) return
        Log.d(tagPrefix + DEFAULT_TAG, msg!!)
    }

    fun i(tag: String, msg: String?) {
        if (!isDebug) return
        Log.i(tagPrefix + tag, msg!!)
    }

    fun w(tag: String, msg: String?) {
        Log.w(tagPrefix + tag, msg!!)
    }

    fun e(msg: String?) {
        Log.e(tagPrefix + DEFAULT_TAG, msg!!)
    }

    fun e(tag: String, msg: String?) {
        Log.e(tagPrefix + tag, msg!!)
    }

    fun e(tag: String, msg: String?, t: Throwable?) {
        Log.e(tagPrefix + tag, msg, t)
    }

}
