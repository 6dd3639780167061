/*
 * Holds a POI answer as its basic info, its extra info and the id of its search.
 */
package com.sdk.poibase.model;

/**
 * A POI returned by the POI service.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    /** The id of the search that found it. */
    public String searchId;

    public boolean isBaseInfoValid() {
        // Only base_info is checked, so extend_info may still be null.
        return base_info != null;
    }
}
