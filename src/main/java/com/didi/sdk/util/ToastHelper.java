/*
 * Shows a short toast from a string resource; Toast.makeText needs a thread with a Looper,
 * normally the main thread.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts.
 */
public class ToastHelper {

    public static void showToast(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
