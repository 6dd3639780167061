/*
 * Fills the common dialog from a server error message: the message becomes the detail text, and a
 * single button is chosen from the message's buttons.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

/**
 * 服务端返回结构体错误弹框
 */
public class ErrorDialog extends CommonDialog {
    /**
     * Call this before showing, with a non-null error. cancelBtn wins over confirmBtn, and with
     * neither present the button shows the default confirm text and only dismisses.
     */
    public void showError(ErrorMessage error) {
        setDetail(error.message);

        //显示最优先一个按钮
        if (error.cancelBtn != null) {
            setConfirmButton(error.cancelBtn.content, error.cancelBtn.action);
        } else if (error.confirmBtn != null) {
            setConfirmButton(error.confirmBtn.content, error.confirmBtn.action);
        } else {
            setConfirmButton(null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
