/*
 * Mutable public fields that Gson fills by name; an answer without errno reads as 0.
 */
package com.didi.sdk.foundation.net;

/**
 * The envelope of every answer of the app's servers: errno 0 is success, errmsg says why not.
 * Answer types extend it; NetClient hands one to onReceiveError when a request fails.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
