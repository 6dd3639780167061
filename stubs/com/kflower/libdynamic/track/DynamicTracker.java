// Stand-in for the dynamic UI engine's tracker: the delegate the host hands in for its events.
package com.kflower.libdynamic.track;

import java.util.Map;

public class DynamicTracker {

    public interface TrackerDelegate {
        void trackEvent(String name, Map<String, Object> params);

        void trackSampleEvent(String eventId, Map<String, Object> params, float sampleRate);
    }
}
