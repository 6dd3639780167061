/*
 * Holds one common address as its text, POI id, longitude and latitude.
 */
package com.sdk.poibase.model.common;

/**
 * A common address of the user (home, company...).
 */
public class RpcCommonPoi {
    public String address;
    public String poi_id;
    public double longitude;
    public double latitude;
}
