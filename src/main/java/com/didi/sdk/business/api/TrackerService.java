/*
 * Sends analytics events to OmegaSDK, either on every call or sampled by a rate.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;
import java.util.Random;

/**
 * The tracker that the app hands to its SDKs, over the analytics SDK (OmegaSDK).
 */
public class TrackerService {
    private static final TrackerService INSTANCE = new TrackerService();
    /**
     * One Random is shared by all sampled calls.
     */
    private final Random random = new Random();

    public static TrackerService getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String name, Map<String, Object> params) {
        OmegaSDK.trackEvent(name, params);
    }

    /** Tracks the event with the chance sampleRate (0 never, 1 always). */
    public void trackSampleEvent(String eventId, Map<String, Object> params, float sampleRate) {
        // nextFloat is uniform in [0, 1), so a rate of 0.25 tracks about a quarter of calls. A
        // rate of 0 or less never tracks, and a rate of 1 or more always does.
        if (random.nextFloat() < sampleRate) {
            trackEvent(eventId, params);
        }
    }
}
