package com.didi.speech.res.utils

import android.util.Log

object LogUtils {

    private const val DEFAULT_TAG = "SpeechRes"
    /**
     * Off by default; v, d and i log only when enabled, while w and e always log.
     */
    private var isDebug = false
    /**
     * Joined with no separator: prefix "App" and tag "Net" give "AppNet".
     */
    private var TAG_PREFIX = ""

    fun setTagPrefix(tagPrefix: String) {
        TAG_PREFIX = tagPrefix
    }

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun v(tag: String, msg: String?) {
        if (!isDebug) return
        // A null msg throws here, as in all overloads but e with a Throwable.
        Log.v(TAG_PREFIX + tag, msg!!)
    }

    fun d(tag: String, msg: String?) {
        if (!isDebug) return
        Log.d(TAG_PREFIX + tag, msg!!)
    }

    fun d(msg: String?) {
        if (!isDebug) return
        Log.d(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun i(tag: String, msg: String?) {
        if (!isDebug) return
        Log.i(TAG_PREFIX + tag, msg!!)
    }

    fun w(tag: String, msg: String?) {
        Log.w(TAG_PREFIX + tag, msg!!)
    }

    fun e(msg: String?) {
        Log.e(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun e(tag: String, msg: String?) {
        Log.e(TAG_PREFIX + tag, msg!!)
    }

    fun e(tag: String, msg: String?, t: Throwable?) {
        Log.e(TAG_PREFIX + tag, msg, t)
    }

}
