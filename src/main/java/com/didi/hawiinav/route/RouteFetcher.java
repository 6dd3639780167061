/*
 * STATE_IDLE and STATE_BUSY give 0 and 1 as status values. encodeRequest turns route parameters
 * into a string, and fetchRoute returns raw bytes or throws NavigationPlanException.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface RouteFetcher {

    int STATE_IDLE = 0;
    int STATE_BUSY = 1;

    int getStatus();

    String encodeRequest(boolean append, int language, DriverRouteParamReq allParams) throws Error;

    byte[] fetchRoute() throws NavigationPlanException;
}
