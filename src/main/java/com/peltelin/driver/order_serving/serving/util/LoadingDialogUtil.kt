/*
 * Static, Java-callable wrappers over LoadingController's shared instance, so Java callers need no
 * INSTANCE.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.didi.sdk.business.api.LoadingController

/** The serving page's loading spinner: the app's LoadingController over [show]'s activity. */
object LoadingDialogUtil {

    @JvmStatic
    fun show(activity: Activity?) = LoadingController.getInstance().show(activity)

    @JvmStatic
    fun dismiss() = LoadingController.getInstance().dismiss()
}
