/*
 * Logs each permission answer through LogService under the label Permission. notifyGranted and
 * notifyDenied differ only in the flag they pass to the shared notify.
 */
package com.didi.sdk.business.api;

/**
 * Tells each permission answer, with the kind of permission (the type its handler passes) and
 * whether it was granted, to the app's log.
 */
public class PermissionResultNotifier {
    private static final PermissionResultNotifier INSTANCE = new PermissionResultNotifier();

    public static PermissionResultNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyGranted(int type, PermissionServiceProvider.Permission permission) {
        notify(type, permission, true);
    }

    public void notifyDenied(int type, PermissionServiceProvider.Permission permission) {
        notify(type, permission, false);
    }

    private void notify(int type, PermissionServiceProvider.Permission permission, boolean granted) {
        // Builds a line of the form "<desc> (3) granted: false". getDesc is called on the
        // permission, so a null permission throws here.
        LogService.getInstance().info("Permission", permission.getDesc() + " (" + type + ") granted: " + granted);
    }
}
