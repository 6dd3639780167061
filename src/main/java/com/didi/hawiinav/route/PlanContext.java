/*
 * Holds a request id that stays -1 until a caller assigns one.
 */
package com.didi.hawiinav.route;

public class PlanContext {

    public int requestId = -1;

}
