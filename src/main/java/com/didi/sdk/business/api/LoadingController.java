/*
 * Keeps at most one spinner dialog, in a field: every show hides the last one before making a new
 * one, and each of the hide-style calls dismisses it and forgets it. showDialog builds a separate
 * dialog on each call, which the field never holds, so hide does not close it. Every call here
 * touches Dialogs and so belongs on the main thread.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's global loading indicator: a modal spinner over the given activity, or over the one on top;
 * and the presenter of server-driven dialogs (showDialog).
 */
public class LoadingController {
    private static final LoadingController INSTANCE = new LoadingController();
    private Dialog dialog;

    public static LoadingController getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        // Because it hides first, a show with no usable host still removes the old spinner and
        // leaves none showing.
        hide();
        Activity host = activity != null ? activity : BusinessApi.getInstance().getTopActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        dialog = new Dialog(host);
        dialog.setContentView(new ProgressBar(host));
        // Not cancelable: back presses and taps outside leave it up until hide is called.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * show() and showLoading() both pass null, so the resumed activity hosts the spinner.
     */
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

    /**
     * dismiss and dismissLoading are aliases of hide.
     */
    public void dismiss() {
        hide();
    }

    public void dismissLoading() {
        hide();
    }

    /**
     * Shows the dialog's title, content and buttons (a highlighted one in orange) over the context's
     * activity, or the one on top; a button closes it, and so does its showTime when above 0.
     */
    public void showDialog(Context context, DialogServiceProvider.DialogInfo info) {
        // A Dialog needs an activity window, so an application context or any other non-activity
        // context falls back to the resumed activity.
        Context host = context instanceof Activity ? context : BusinessApi.getInstance().getTopActivity();
        if (host == null || info == null) {
            return;
        }
        Dialog shown = new Dialog(host);
        LinearLayout box = new LinearLayout(host);
        box.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, not dp.
        box.setPadding(48, 48, 48, 48);
        for (String text : new String[]{info.title, info.content}) {
            TextView line = new TextView(host);
            line.setText(text);
            box.addView(line);
        }
        if (info.button != null) {
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo item : info.button) {
                Button button = new Button(host);
                button.setText(item.text);
                button.setTextColor(item.is_highlight ? Color.rgb(0xFA, 0x65, 0x28) : Color.DKGRAY);
                // Every button only closes the dialog; its type and countdown don't change what
                // happens.
                button.setOnClickListener(v -> shown.dismiss());
                box.addView(button);
            }
        }
        shown.setContentView(box);
        shown.show();
        if (info.showTime > 0) {
            // Posted on the main looper. If a button has already closed the dialog, the delayed
            // dismiss finds it closed.
            new Handler(Looper.getMainLooper()).postDelayed(shown::dismiss, info.showTime);
        }
    }
}
