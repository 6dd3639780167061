/*
 * Shows a bottom-anchored dialog with an optional title, a detail text, a confirm button and a
 * close view. Callers set the texts and the confirm listener through the setters. onViewCreated
 * copies those values into the views only once, so the setters must run before the view is
 * created, and later calls do not refresh what is visible. Both the close view and the confirm
 * button end in dismiss, which the parent class routes through its posted dismissal that swallows
 * exceptions. onStart then stretches the window to the screen width and pins it to the bottom.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

/**
 * 从底部弹出显示popup
 */
public class CommonDialog extends SafeDialogFragment {
    /**
     * View references filled by bindViews; they stay null until onViewCreated runs.
     */
    private TextView titleView;
    private TextView detailView;
    private TextView confirmButton;
    private View closeView;

    /**
     * Pending content read only by bindData; a null confirmText falls back to the
     * universal_confirm string, and an empty or null titleText hides the title.
     */
    private String titleText;
    private String detailText;
    private String confirmText;

    /**
     * Optional; when it is null, the confirm button just dismisses.
     */
    private View.OnClickListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // The title bar is dropped here, before the dialog's content view is set, because
            // Android only accepts window feature requests made before that point.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        }

        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindData();
    }

    private void bindViews(View view) {
        closeView = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindData() {
        confirmButton.setText(confirmText != null ? confirmText : getString(R.string.universal_confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                // Dismissal follows the listener every time, including when no listener was set.
                dismiss();
            }
        });

        detailView.setText(detailText);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the detail text.
     */
    public void setDetail(String detail) {
        this.detailText = detail;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Runs on each start, after the dialog window exists. The full screen width from the
            // display metrics becomes the window width, while the height wraps the content.
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            //设置dialog整体背景的宽度
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(metrics.widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);

        }
    }

    public interface Listener {
        void onButtonClick(DialogFragment dialog, int which);
    }
}
