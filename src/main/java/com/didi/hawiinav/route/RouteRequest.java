/*
 * Bundles an index, a plan context and a JSON request with a payload string that starts empty
 * rather than null.
 */
package com.didi.hawiinav.route;

import com.didi.navi.outer.json.JsonRouteRequest;

public class RouteRequest {
    public int index;
    public String payload = "";
    public PlanContext context;
    public JsonRouteRequest jsonRequest;

    public RouteRequest(int index, PlanContext context) {
        this.index = index;
        this.context = context;
    }
}
