/*
 * Holds a POI's coordinates, names, id, source tag and labels as the POI service sends them. The
 * tag list has no default, so it may be null.
 */
package com.sdk.poibase.model;

import java.util.List;

/**
 * A POI's basic info.
 */
public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
    public String displayname;
    public String address;
    public String poi_id;
    /** Where the POI came from (a recommendation, a search...). */
    public String srctag;
    public List<PoiTag> poi_tag;

    /** A label shown on the POI. */
    public static class PoiTag {
        public String name;
    }
}
