/*
 * One shared instance that reads each fact fresh on every call, from the system services, the
 * build, the default locale or SafeCollector and AppUniqueId.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.didichuxing.security.safecollector.AppUniqueId;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.Locale;

/** Facts about this device for requests. */
public class DeviceStore {
    private static final DeviceStore INSTANCE = new DeviceStore();

    public static DeviceStore getInstance() {
        return INSTANCE;
    }

    /** The device fingerprint: the app's unique id on this device. */
    public String getDdfp() {
        return AppUniqueId.get(AppStores.context());
    }

    public String getMobileType() {
        return SafeCollector.getModelInfo();
    }

    public String getOsVersion() {
        // The user-visible release string, such as "13", not the API level.
        return Build.VERSION.RELEASE;
    }

    /** The active network: "wifi", "mobile", "other" or "none". */
    public String getNetworkType() {
        ConnectivityManager manager =
                (ConnectivityManager) AppStores.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no connected network both lead to "none".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        int type = info.getType();
        // Any other connected type, such as ethernet, gives "other".
        return type == ConnectivityManager.TYPE_WIFI ? "wifi" : type == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }

    public String getLanguage() {
        // Returns a BCP 47 tag such as "en-US" or "zh-CN" for the current default locale.
        return Locale.getDefault().toLanguageTag();
    }
}
