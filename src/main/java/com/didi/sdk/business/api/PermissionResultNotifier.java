package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners each permission answer, with the kind of permission (the type its handler
 * passes) and whether it was granted.
 */
public class PermissionResultNotifier {
    private static final PermissionResultNotifier INSTANCE = new PermissionResultNotifier();

    public interface Listener {
        void onResult(int type, PermissionServiceProvider.Permission permission, boolean granted);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static PermissionResultNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyGranted(int type, PermissionServiceProvider.Permission permission) {
        notify(type, permission, true);
    }

    public void notifyDenied(int type, PermissionServiceProvider.Permission permission) {
        notify(type, permission, false);
    }

    private void notify(int type, PermissionServiceProvider.Permission permission, boolean granted) {
        LogService.getInstance().info("Permission", permission.getDesc() + " (" + type + ") granted: " + granted);
        for (Listener listener : listeners) {
            listener.onResult(type, permission, granted);
        }
    }
}
