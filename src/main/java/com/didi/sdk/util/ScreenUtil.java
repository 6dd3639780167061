/*
 * Reads the width from the context's current display metrics, so the value changes with rotation.
 */
package com.didi.sdk.util;

import android.content.Context;

/**
 * Screen metrics.
 */
public class ScreenUtil {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
