// Stand-in for the safe-collector SDK's app unique id (device-info SDK, not served).
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.provider.Settings;

/**
 * The app's unique id on this device: Android's ANDROID_ID, which is per app signing key and user.
 */
public class AppUniqueId {

    public static String get(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
