package com.sdk.poibase.model;

/**
 * A POI returned by the POI service.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;

    public boolean isBaseInfoValid() {
        return base_info != null;
    }
}
