/*
 * Plain holder for the error dialog. Each button carries its own click listener, so the dialog
 * runs whatever the creator set for it.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * An error the server answered with, shown by ErrorDialog: its message and up to two buttons.
 */
public class ErrorMessage {
    public String message;
    public ErrorButton cancelBtn;
    public ErrorButton confirmBtn;

    /**
     * A button's text and what a click on it does.
     */
    public static class ErrorButton {
        public String content;
        public View.OnClickListener action;
    }
}
