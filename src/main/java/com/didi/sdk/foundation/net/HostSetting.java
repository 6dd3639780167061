/*
 * A static utility whose resolve swaps a url's scheme and authority for those of a system
 * property, read anew on each call.
 */
package com.didi.sdk.foundation.net;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The one setting that points all HTTP-sending code at another host: the system property
 * {@value #PROPERTY} ("http://127.0.0.1:8080", say). When it is set, a url keeps its path and query
 * and takes the setting's scheme, host and port; when it is not, urls go where the code says.
 */
public final class HostSetting {

    public static final String PROPERTY = "driver.http.host";

    private HostSetting() {
    }

    public static String resolve(String url) {
        String host = System.getProperty(PROPERTY);
        // An unset or empty property, or an empty url, returns the url unchanged.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri target = Uri.parse(host);
        // An https url with path /a/b and query c=1 keeps that path and query but takes the
        // property's http scheme and host:port; any path inside the property is not used.
        return Uri.parse(url).buildUpon()
                .scheme(target.getScheme())
                .encodedAuthority(target.getEncodedAuthority())
                .build()
                .toString();
    }
}
