/*
 * Holds one offset between the server clock and the local clock. It is volatile, so readers on any
 * thread see the latest sync, and serverTime equals local time until the first sync.
 */
package com.didi.sdk.tools.utils

object TimeUtils {
    /** The servers' clock in ms: local time corrected by what the last answer's Date header said. */
    object Clock {
        @Volatile
        private var offset = 0L

        @JvmStatic
        val serverTime: Long
            get() = System.currentTimeMillis() + offset

        /** Called by NetClient with an answer's Date (ms). */
        @JvmStatic
        fun sync(serverMillis: Long) {
            // For example, a server time of 1,000,500 while the local clock reads 1,000,000 gives
            // an offset of 500, so serverTime runs 500 ms ahead until the next sync.
            offset = serverMillis - System.currentTimeMillis()
        }
    }
}
