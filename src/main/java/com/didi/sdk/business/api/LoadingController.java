package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The app's global loading indicator: a modal spinner over the given activity, or over the one on top.
 */
public class LoadingController {
    private static final LoadingController INSTANCE = new LoadingController();
    private Dialog dialog;

    public static LoadingController getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        hide();
        Activity host = activity != null ? activity : BusinessApi.getInstance().getTopActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        dialog = new Dialog(host);
        dialog.setContentView(new ProgressBar(host));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void show() {
        show(null);
    }

    public void showLoading() {
        show(null);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void dismiss() {
        hide();
    }

    public void dismissLoading() {
        hide();
    }
}
