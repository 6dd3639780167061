/*
 * Holds the input of the POI selection page, and isValid decides from the start POI alone whether
 * the page may open.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

/**
 * What the caller of the POI selection page hands in.
 */
public class PoiSelectParam {
    /** The start POI the page opens on; the page cannot open without it. */
    public RpcPoi startPoiAddressPair;
    public String entrancePageId;
    public String callerId;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public int productid;
    public GetUserInfoCallback getUserInfoCallback;

    public boolean isValid() {
        // Only the start POI is checked, so the other fields may still be null or zero.
        return startPoiAddressPair != null;
    }
}
