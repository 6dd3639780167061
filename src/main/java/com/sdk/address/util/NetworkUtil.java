/*
 * Classifies an IOException as a network failure by its type alone, so callers can tell an
 * unreachable server from a bad answer.
 */
package com.sdk.address.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Tells a failure to reach the server from a failed answer.
 */
public class NetworkUtil {

    /**
     * True when the request did not get through: no host, no connection, or a timeout. An error
     * status or an unreadable answer is not a network error.
     */
    public static boolean isNetworkError(IOException e) {
        // ConnectException is a SocketException and SocketTimeoutException is an
        // InterruptedIOException, so refused connections and timeouts count; a null e gives false.
        return e instanceof UnknownHostException || e instanceof SocketException
                || e instanceof InterruptedIOException;
    }
}
