/*
 * Adds the spoken text and the granted order's id to the errno and errmsg inherited from
 * BaseNetResponse.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to a strive (grab) request: errno 0 means the driver has order orderID. */
public class BroadOrderStriveResult extends BaseNetResponse {
    /** Spoken on success (the card's own text when absent). */
    public String tts;
    public String orderID;
}
