// Stand-in for the analytics SDK (Omega): it records each event, its name and a copy of its
// attributes, in the order tracked, and logs it; it uploads nothing.
package com.didichuxing.omega.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Omega {
    private static final String TAG = "Omega";
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    /** One tracked event: its name and a copy of its attributes (null when none were given). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attrs;

        Event(String name, Map<String, Object> attrs) {
            this.name = name;
            this.attrs = attrs;
        }
    }

    private Omega() {
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Map<String, Object> copy = attrs == null ? null : new LinkedHashMap<>(attrs);
        EVENTS.add(new Event(eventId, copy));
        Log.i(TAG, eventId + " " + copy);
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static void clearEvents() {
        EVENTS.clear();
    }
}
