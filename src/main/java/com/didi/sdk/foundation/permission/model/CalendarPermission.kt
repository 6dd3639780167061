/*
 * Handles the calendar permission on top of AbsPermission. When a result arrives, it first tells
 * PermissionResultNotifier, passing the fixed value 5. On a grant it then calls onGranted on the
 * caller's callback. On a denial it shows a dialog that carries a CallbackRunnable for the
 * not-open choice and a settings-opening action for the go-open choice. CalendarPermissionInfo
 * describes the default request, and get() hands out one shared instance that is made lazily.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionResultNotifier
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.util.PermissionHelper

/**
 * 日历权限
 */
public class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {
    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The notifier is called before the callback, so it hears of the grant even when the
        // callback is null.
        PermissionResultNotifier.getInstance().notifyGranted(5, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionResultNotifier.getInstance().notifyDenied(5, permission)
        // Here the callback is not told directly; onDenied reaches it only when the dialog runs
        // the CallbackRunnable passed below.
        showPermissionDialog(
            activity,
            PermissionHelper.getCalendarDialogTitle(),
            PermissionHelper.getCalendarDialogMessage(),
            PermissionStrings.getString(R.string.not_open),
            CallbackRunnable(callback, permission),
            PermissionStrings.getString(R.string.go_open)
        ) {
            // The same callback goes on to openPermissionSettings, so the caller can still be
            // reached after the settings path.
            openPermissionSettings(
                activity,
                permission,
                callback
            )
        }
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        // This uses the same title and message as the denial dialog, so the explanation and the
        // refusal text match.
        showRequestDesc(
            activity,
            PermissionHelper.getCalendarDialogTitle(),
            PermissionHelper.getCalendarDialogMessage()
        )
    }

    /**
     * This keeps the callback and permission so the denial can be reported later; with a null
     * callback, run() does nothing.
     */
    internal class CallbackRunnable(
        private val callback: PermissionServiceProvider.RequestCallback?,
        private val permission: PermissionServiceProvider.Permission
    ) : Runnable {
        override fun run() {
            callback?.onDenied(permission)
        }
    }

    override fun getDefault(): PermissionServiceProvider.Permission {
        return CalendarPermissionInfo()
    }

    public class CalendarPermissionInfo : PermissionServiceProvider.Permission {
        override fun getString(): Array<String> {
            // Only WRITE_CALENDAR is listed, so this default request never asks for READ_CALENDAR
            // on its own.
            return arrayOf(Manifest.permission.WRITE_CALENDAR)
        }

        override fun getRequestCode(): Int {
            return 7
        }

        override fun getScene(): Int {
            return SCENE_DEFAULT
        }

        override fun getDesc(): String {
            return PermissionStrings.getString(R.string.hh_calendar_permission_name)
        }

        override fun isCompulsive(): Boolean {
            return true
        }

        override fun getCheckerClz(): Class<CalendarPermission> {
            return CalendarPermission::class.java
        }

        override fun checkOnPageStarted(): Boolean {
            return false
        }
    }

    companion object {

        /**
         * The default lazy is synchronized, so one instance is built on the first get() even
         * across threads.
         */
        private val instance: CalendarPermission by lazy {
            CalendarPermission()
        }

        const val SCENE_DEFAULT = 0

        @JvmStatic
        fun get(): CalendarPermission {
            return instance
        }
    }
}
