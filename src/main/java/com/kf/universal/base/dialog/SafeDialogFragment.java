/*
 * Makes showing and dismissing a dialog fragment tolerant of timing by posting both onto the main
 * thread's queue. Each show or dismiss clears any request still pending on this instance, so only
 * the latest one runs.
 */
package com.kf.universal.base.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SafeDialogFragment extends DialogFragment {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void show(final FragmentManager manager, final String tag) {
        final String tagName;
        // A null or empty tag falls back to "dialog", so untagged dialogs replace each other.
        if (TextUtils.isEmpty(tag)) {
            tagName = "dialog";
        } else {
            tagName = tag;
        }
        // Clearing the queue first means an earlier dismissal that is still pending is dropped
        // when show follows it. If the manager has saved its state by the time the runnable runs,
        // the show is silently dropped.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {

            @Override
            public void run() {
                // 同tag下已有其他弹窗时先关闭，再添加自身
                if (!manager.isStateSaved()) {
                    Fragment fragment = manager.findFragmentByTag(tagName);
                    // The dialog is already added under this tag, so adding it again is skipped.
                    if (fragment == SafeDialogFragment.this) {
                        return;
                    } else if (fragment instanceof DialogFragment) {
                        ((DialogFragment) fragment).dismissAllowingStateLoss();
                    }

                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(SafeDialogFragment.this, tagName);
                    transaction.commitAllowingStateLoss();
                }

            }
        });

    }

    @Override
    public void dismissAllowingStateLoss() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    // Any exception from the parent dismissal is caught and ignored.
                    SafeDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Routes the plain dismiss through the posted path that allows state loss.
        dismissAllowingStateLoss();
    }
}
