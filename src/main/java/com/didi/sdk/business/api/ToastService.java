/*
 * Shows a short toast of the given text from any thread by posting it through ThreadUtils, using
 * the context that BusinessApi holds.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

import com.didi.sdk.tools.utils.ThreadUtils;

/** Short toasts over the app, shown on the main thread. */
public class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        ThreadUtils.post(() -> Toast.makeText(BusinessApi.getInstance().getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
