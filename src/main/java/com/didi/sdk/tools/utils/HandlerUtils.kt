/*
 * One process-wide Handler bound to the main looper; runnables posted to it run on the main thread
 * in order.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object HandlerUtils {
    @JvmStatic
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
