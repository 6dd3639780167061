/*
 * Declares the runtime-permission types. A Permission describes what is asked and how,
 * RequestCallback receives the grant or denial for that same Permission, and CalendarPermission
 * hands out its default Permission.
 */
package com.didi.sdk.business.api;

/**
 * The runtime-permission contract: the permissions the app asks for, the answer's callback, and
 * the handlers of each kind.
 */
public interface PermissionServiceProvider {

    /** A permission the app asks for. */
    interface Permission {
        /** The Android permission names asked for together. */
        String[] getString();

        int getRequestCode();

        int getScene();

        /** The permission's name as the user reads it. */
        String getDesc();

        boolean isCompulsive();

        /** The class of the handler that asks for it. */
        Class<?> getCheckerClz();

        boolean checkOnPageStarted();
    }

    /** The user's answer. */
    interface RequestCallback {
        /**
         * Each callback method receives the Permission that was asked, so one callback can serve
         * several requests.
         */
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /** The handler of the calendar permission. */
    interface CalendarPermission {
        Permission getDefault();
    }
}
