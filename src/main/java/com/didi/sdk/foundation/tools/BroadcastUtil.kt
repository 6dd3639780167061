/*
 * Wraps LocalBroadcastManager for the application context held by BusinessApi, looking the manager
 * up on every access instead of storing it.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.BusinessApi

/** Broadcasts inside the app's process (LocalBroadcastManager); receivers get them on the main thread. */
object BroadcastUtil {

    private val manager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(BusinessApi.getInstance().context)

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        manager.registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } })
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // Removes the receiver from every action it was registered for, in one call.
        manager.unregisterReceiver(receiver)
    }

    /** Sends [action], with the extras [fill] puts on its intent. */
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: ((Intent) -> Unit)? = null) {
        // LocalBroadcastManager queues delivery to the main thread, so this returns before any
        // receiver runs, even when it is called on the main thread.
        manager.sendBroadcast(Intent(action).also { fill?.invoke(it) })
    }
}
