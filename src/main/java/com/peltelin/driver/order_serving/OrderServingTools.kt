/*
 * Static helpers for the order-serving pages that work from the app's context, so a caller needs
 * no activity.
 */
package com.peltelin.driver.order_serving

import android.widget.Toast
import com.didi.sdk.business.api.BusinessApi

/**
 * Helpers of the order-serving pages.
 */
object OrderServingTools {

    /** A short toast over the app; called on the main thread. */
    @JvmStatic
    fun showToast(msg: String?) {
        // With no app context yet, the toast is skipped silently and nothing throws.
        val context = BusinessApi.getInstance().context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
