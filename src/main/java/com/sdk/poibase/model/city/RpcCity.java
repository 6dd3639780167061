/*
 * Pairs a city id with its name as the POI service lists it.
 */
package com.sdk.poibase.model.city;

/**
 * A city the POI service knows.
 */
public class RpcCity {
    public int cityId;
    public String name;
}
