/*
 * Tells the driver how a grab or a refusal ended: a refusal as a toast, and a failed grab as a
 * one-button dialog. Each uses the server's errmsg when it is non-empty, and a string resource
 * otherwise.
 */
package com.didi.sdk.business.core.broadorder.view.util

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.peltelin.driver.R

/** What an order card tells the driver once a grab or a refusal is answered. */
class BroadOrderDialogHelper {

    /** A toast of the server's words on the refusal (or a plain "refused" when it said none). */
    fun handleRefuseResult(activity: FragmentActivity?, response: BroadOrderRefuseResponse?) {
        val message = response?.errmsg
        // With no message and no activity, nothing is shown, because the fallback text needs the
        // activity's resources; with a message, a null activity still gets the toast.
        ToastService.getInstance().showToast(
            if (message.isNullOrEmpty()) (activity ?: return).getString(R.string.hh_broadorder_refused) else message)
    }

    companion object {
        private val INSTANCE = BroadOrderDialogHelper()

        @JvmStatic
        fun getInstance(): BroadOrderDialogHelper = INSTANCE

        /** A dialog saying the order went to someone else, in the server's words when [result] has some. */
        @JvmStatic
        @JvmOverloads
        fun showStriveFailDialog(activity: FragmentActivity?, result: BroadOrderStriveResult? = null) {
            // Nothing is shown for a null or finishing activity, which could not host the dialog's
            // window.
            if (activity == null || activity.isFinishing) return
            val message = result?.errmsg
            // The positive button has a null listener, so pressing it only dismisses the dialog.
            AlertDialog.Builder(activity)
                .setMessage(if (message.isNullOrEmpty()) activity.getString(R.string.hh_broadorder_strive_fail) else message)
                .setPositiveButton(R.string.hh_broadorder_dialog_ok, null)
                .show()
        }
    }
}
