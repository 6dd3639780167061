/*
 * Holds a fixed snapshot of the driver's last position and city; every field is final and set once
 * by the constructor, in argument order.
 */
package com.didi.sdk.business.api.appinfo;

/** Where the driver was last seen: the position and its city. */
public class LocationInfo {
    public final double latitude;
    public final double longitude;
    public final int cityId;
    public final String cityName;

    public LocationInfo(double latitude, double longitude, int cityId, String cityName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityId = cityId;
        this.cityName = cityName;
    }
}
