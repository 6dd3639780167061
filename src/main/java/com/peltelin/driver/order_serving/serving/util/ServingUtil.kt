/*
 * Opens the serving page through an implicit intent kept inside this app. It works from any
 * context and logs a missing target instead of crashing.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.serving.order.OrderBroadcast

/** Opens the serving (in-trip) page of an order: the app's activity for [ACTION_SERVING]. */
object ServingUtil {
    const val ACTION_SERVING = "com.peltelin.driver.action.SERVING"

    /** Starts the page for [orderId] (extra OrderBroadcast PARAM_OID), from [context] or the app's. */
    @JvmStatic
    fun startServing(context: Context?, orderId: String?) {
        // With no context given, it falls back to the app's, which is not an Activity.
        val from = context ?: BusinessApi.getInstance().context
        // setPackage keeps the intent within this app, so no other app's activity can answer the
        // action.
        val intent = Intent(ACTION_SERVING).setPackage(from.packageName)
            .putExtra(OrderBroadcast.Broadcast.Params.PARAM_OID, orderId)
        // Starting an activity from a non-Activity context needs a new task, or Android throws.
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            from.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Logged as a warning and not thrown, so the caller goes on as if the page had opened.
            LogService.getInstance().warn("ServingUtil", "no serving page for order $orderId")
        }
    }
}
