package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to a refuse request: errno 0 means refused; errmsg is the server's words to the driver. */
public class BroadOrderRefuseResponse extends BaseNetResponse {
}
