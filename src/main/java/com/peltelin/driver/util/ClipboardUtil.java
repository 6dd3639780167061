/*
 * Copies text to the system clipboard as a plain-text clip with no label, using the application
 * context that BusinessApi provides.
 */
package com.peltelin.driver.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.didi.sdk.business.api.BusinessApi;

/** Puts text on the system clipboard. */
public final class ClipboardUtil {
    private ClipboardUtil() {
    }

    public static void copy(int value) {
        // The number goes in as its decimal text, so copy(42) puts "42" on the clipboard; that
        // text is never empty, so it is always copied.
        copyToClipboard(String.valueOf(value));
    }

    /** Nothing is copied for no text. */
    public static void copyToClipboard(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        Context context = BusinessApi.getInstance().getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
