package com.sdk.poibase.model;

/**
 * A POI's basic info.
 */
public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
}
