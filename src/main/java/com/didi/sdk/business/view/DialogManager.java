/*
 * A singleton that shows a dialog through DialogFragment.show, tagged with its fully qualified
 * class name.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the business modules' dialogs, each at once; none is shown once the host's state is saved.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Shows [dialog] in [fm], under its class name; [priority] 0 is a plain dialog. */
    public void showDialog(FragmentManager fm, DialogFragment dialog, int priority) {
        // show commits without allowing state loss, which throws once the state is saved, so such
        // a call drops the dialog instead.
        if (fm == null || dialog == null || fm.isStateSaved() || fm.isDestroyed()) {
            return;
        }
        dialog.show(fm, dialog.getClass().getName());
    }
}
