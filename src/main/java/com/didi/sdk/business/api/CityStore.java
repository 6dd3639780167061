/*
 * Reads each value from the prefs on every call, so anything written there shows at once; nothing
 * is cached here.
 */
package com.didi.sdk.business.api;

import android.content.SharedPreferences;

/**
 * The driver's city and last position, kept in the SharedPreferences "city_store" that the
 * location part writes (lat and lng as decimal strings).
 */
public class CityStore {
    public static final String PREFS = "city_store";
    private static final CityStore INSTANCE = new CityStore();

    public static CityStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppStores.prefs(PREFS);
    }

    public int getCityId() {
        return prefs().getInt("city_id", 0);
    }

    public String getCityName() {
        return prefs().getString("city_name", null);
    }

    public double getLat() {
        // The value is stored as a string and parsed: "31.23" gives 31.23, an absent key gives
        // 0.0, and a malformed value throws NumberFormatException.
        return Double.parseDouble(prefs().getString("lat", "0"));
    }

    public double getLng() {
        return Double.parseDouble(prefs().getString("lng", "0"));
    }

    /**
     * getLatitude and getLongitude are plain aliases of getLat and getLng.
     */
    public double getLatitude() {
        return getLat();
    }

    public double getLongitude() {
        return getLng();
    }
}
