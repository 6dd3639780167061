/*
 * Reads the device's ANDROID_ID from the secure settings through the context's content resolver.
 */
package com.veltefen.idocr.core;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {

    /** The device's Android id, or null when it has none. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
