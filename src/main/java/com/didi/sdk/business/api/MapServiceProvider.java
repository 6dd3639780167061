package com.didi.sdk.business.api;

/**
 * What the map service takes from the business side.
 */
public interface MapServiceProvider {

    /** A point of interest of an order (start, end or waypoint). */
    interface Poi {
    }
}
