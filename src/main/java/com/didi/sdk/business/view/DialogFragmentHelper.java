/*
 * A singleton that adds a dialog fragment through a transaction, tagged with its simple class
 * name, skipping a null or destroyed manager.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialog fragments without failing on a saved or destroyed fragment manager.
 */
public class DialogFragmentHelper {
    private static final DialogFragmentHelper INSTANCE = new DialogFragmentHelper();

    public static DialogFragmentHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the dialog in the given style (DialogFragment.STYLE_NORMAL, 0, and the others), unless
     * the manager is gone.
     */
    public void showDialogFragment(FragmentManager manager, DialogFragment dialog, int style) {
        if (manager == null || dialog == null || manager.isDestroyed()) {
            return;
        }
        // Theme 0 keeps the style's default theme; setStyle has effect only before the dialog is
        // created.
        dialog.setStyle(style, 0);
        // commitAllowingStateLoss lets the add go through after the state is saved instead of
        // throwing; such a dialog may be missing when the host is restored.
        manager.beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
