// Stand-in for the analytics SDK's static entry point: hands each event to the recording
// stand-in com.didichuxing.omega.sdk.Omega.
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

public final class OmegaSDK {
    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Omega.trackEvent(eventId, attrs);
    }
}
