/*
 * Forwards analytics events to OmegaSDK through one shared instance. track widens a String-valued
 * attribute map into a new Object-valued HashMap, because trackEvent takes Map<String, Object>,
 * and it passes a null map on as null.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics facade over the analytics SDK (OmegaSDK).
 */
public class Omega {
    private static final Omega INSTANCE = new Omega();

    public static Omega getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, String> attrs) {
        trackEvent(eventId, attrs == null ? null : new HashMap<String, Object>(attrs));
    }

    public void trackEvent(String eventId, Map<String, Object> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
