/*
 * Logs errors to logcat and converts dp to pixels for the address views.
 */
package com.sdk.address.util;

import android.content.Context;
import android.util.Log;

/**
 * Logging and sizes for the address views.
 */
public class AddressUtils {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
