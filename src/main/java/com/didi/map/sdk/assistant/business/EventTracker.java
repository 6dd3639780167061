/*
 * Thin builder over the imported analytics SDK. newEvent creates an Event holding a name and a
 * parameter map, addParam chains puts into that map, and send passes the name and map to
 * trackEvent.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private EventTracker() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static class Event {
        private final Map<String, Object> params = new HashMap<>();
        private final String eventName;

        private Event(String eventName) {
            this.eventName = eventName;
        }

        /**
         * A repeated key overwrites the earlier value, and the method returns this so calls chain.
         */
        public Event addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Sends the parameters present at this moment. An Event can be sent again, and it then
         * sends whatever params it holds at that point.
         */
        public void send() {
            OmegaSDK.trackEvent(eventName, params);
        }

    }

}
