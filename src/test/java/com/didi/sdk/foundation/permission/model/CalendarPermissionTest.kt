/*
 * Exercises CalendarPermission.request on a Robolectric FragmentActivity. A granted permission
 * calls onGranted at once and logs a line under the "Permission" tag. A denial logs a line and
 * shows the dialog tagged "permission_dialog". Its negative button reports the denial, and its
 * positive button opens the app's system settings page; coming back with the permission granted
 * reports granted. Callback results collect in order in results, and the log lines serve as the
 * record of what was notified.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CalendarPermissionTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<String>()
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onGranted(permission: PermissionServiceProvider.Permission) { results.add("granted") }
        override fun onDenied(permission: PermissionServiceProvider.Permission) { results.add("denied") }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What the permission answers notified. */
    private fun notified() = ShadowLog.getLogsForTag("Permission").map { it.msg }

    /** Asks, with the explanation up, and the user denies: the denied dialog's [button] is clicked. */
    private fun denyAndClick(button: Int) {
        // Nothing is granted, so the system is asked for WRITE_CALENDAR; idle lets the posted work
        // run.
        CalendarPermission.get().request(activity, callback)
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_CALENDAR), asked.requestedPermissions.toList())
        // The user's denial is simulated by feeding the recorded request code back to the
        // activity.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // The explanation fragment must be gone before the denied dialog is used.
        assertNull(activity.supportFragmentManager.findFragmentByTag("permission_desc"))
        activity.supportFragmentManager.findFragmentByTag("permission_dialog")!!.requireView().findViewById<View>(button).performClick()
        idle()
    }

    @Test
    fun aGrantedPermissionNotifiesAndCallsBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        CalendarPermission.get().request(activity, callback)
        // No idle is needed here because a granted permission calls back synchronously.
        assertEquals(listOf("granted"), results)
        assertEquals(listOf("Calendar (5) granted: true"), notified())
    }

    @Test
    fun aDeniedPermissionNotifiesAndItsDialogCallsBackOrOpensTheSettings() {
        denyAndClick(R.id.hh_permission_negative)
        assertEquals(listOf("denied"), results)
        assertEquals(listOf("Calendar (5) granted: false"), notified())

        results.clear()
        denyAndClick(R.id.hh_permission_positive)
        // The positive button starts the settings screen for a result, so its intent is read from
        // that record.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        // Returning from settings with the permission now granted re-checks it and calls
        // onGranted.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf("granted"), results)
        // Each of the two denials logs once and the return logs granted, which gives three lines.
        assertEquals(listOf("Calendar (5) granted: false", "Calendar (5) granted: false", "Calendar (5) granted: true"), notified())
    }
}
