/*
 * Holds a pushed cancellation and turns it into a failed strive result.
 */
package com.didi.sdk.business.core.broadorder.model;

/** An order cancelled while the driver was grabbing it (pushed by the server). */
public class BroadOrderResultCancelled {
    public String oid;
    /** Why, in the server's words. */
    public String reason;

    /** The cancellation as a failed strive of that order. */
    public static BroadOrderStriveResult convertStriveResult(BroadOrderResultCancelled cancelled) {
        BroadOrderStriveResult result = new BroadOrderStriveResult();
        // errno -1 is nonzero, so the result reads as a failed grab; errmsg carries the reason,
        // and orderID carries the cancelled oid.
        result.errno = -1;
        result.errmsg = cancelled.reason;
        result.orderID = cancelled.oid;
        return result;
    }
}
