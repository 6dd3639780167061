package com.sdk.poibase.model;

/**
 * Extra facts about a POI.
 */
public class RpcPoiExtendInfo {
    /** Whether choosing the POI leads to the drop-off confirm page. */
    public boolean enableEnterConfirmDropOffPage;
}
