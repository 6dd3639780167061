/*
 * Runs one permission flow for a subclass, which gives the default permission, the explanation to
 * show and the handling of a grant or a denial. request() returns at once when every system name
 * of the permission is granted. Otherwise it shows the explanation, lets a headless
 * PermissionRequestFragment launch the system prompt and, on its answer, closes the explanation
 * and reads the grant state again. Dialogs are added as fragments with state loss allowed, so they
 * can go up even after the activity has saved its state.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.view.PermissionDialog

/**
 * The base of a permission's handler. [request] asks the system for the permission, with the
 * handler's explanation showing meanwhile, and hands the answer to [handlePermissionGranted] or
 * [handlePermissionDenied]; the handlers may show the permission dialog and jump to the app's
 * settings page.
 */
abstract class AbsPermission {
    /**
     * Set by showRequestDesc and cleared when the system answers; null while no explanation is up.
     */
    private var requestDesc: PermissionDialog? = null

    abstract fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    )

    abstract fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    )

    /**
     * Runs just before the system prompt; a dialog shown here through showRequestDesc is closed by
     * the answer.
     */
    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    abstract fun getDefault(): PermissionServiceProvider.Permission

    /** Asks for [permission] unless it is granted already. */
    fun request(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission = getDefault()
    ) {
        // A single name that is not granted sends the whole permission through the prompt.
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        PermissionRequestFragment.start(activity, { it.requestPermissions(permission.getString()) }) {
            // Does nothing when no explanation was shown, as requestDesc is then null.
            requestDesc?.dismissAllowingStateLoss()
            requestDesc = null
            answer(activity, callback, permission)
        }
    }

    private fun answer(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The grant state is read again instead of taken from the prompt's result, so a permission
        // of two names with only one granted goes to handlePermissionDenied.
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
        } else {
            handlePermissionDenied(activity, callback, permission)
        }
    }

    /**
     * A permission with no names counts as granted, since all() on no elements is true.
     */
    private fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission): Boolean =
        permission.getString().all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** A dialog with two buttons, each running its action. */
    protected fun showPermissionDialog(
        activity: FragmentActivity,
        title: String?,
        message: String?,
        negativeText: String,
        negativeAction: Runnable,
        positiveText: String,
        positiveAction: Runnable
    ) {
        show(activity, TAG_DIALOG, PermissionDialog().also {
            it.title = title
            it.message = message
            it.negativeText = negativeText
            it.negativeAction = negativeAction
            it.positiveText = positiveText
            it.positiveAction = positiveAction
        })
    }

    /** Explains a request while the system asks; the answer closes it. */
    protected fun showRequestDesc(activity: FragmentActivity, title: String?, message: String?) {
        requestDesc = PermissionDialog().also {
            it.title = title
            it.message = message
        }
        // The !! holds: requestDesc was assigned just above.
        show(activity, TAG_DESC, requestDesc!!)
    }

    private fun show(activity: FragmentActivity, tag: String, dialog: PermissionDialog) {
        // The commit runs on a later pass of the main thread, not at once.
        activity.supportFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
    }

    /**
     * Opens the app's settings page; back from it, a permission granted there goes to
     * [handlePermissionGranted], else the callback hears it denied.
     */
    protected fun openPermissionSettings(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        // Settings gives no grant result, so the state is read on return; a denial goes straight
        // to callback.onDenied, not through handlePermissionDenied.
        PermissionRequestFragment.start(activity, { it.openSettings(intent) }) {
            if (isGranted(activity, permission)) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    private companion object {
        const val TAG_DIALOG = "permission_dialog"
        const val TAG_DESC = "permission_desc"
    }
}
