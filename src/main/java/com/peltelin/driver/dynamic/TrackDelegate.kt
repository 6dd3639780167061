package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.TrackerService
import com.kflower.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {
    /**
     * Forwards name and params unchanged; a null params map passes straight through to
     * TrackerService.
     */
    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        TrackerService.getInstance().trackEvent(name, params)
    }

    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        // sampleRate is not forwarded; the event is always reported with a rate of 1.0
        TrackerService.getInstance().trackSampleEvent(eventId, params, 1.0f)
    }
}
