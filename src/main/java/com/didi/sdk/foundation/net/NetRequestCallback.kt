/*
 * Declared contravariant (in T), so a callback that accepts a wider type, such as
 * NetRequestCallback<Any>, can serve a request parsed into a narrower one.
 */
package com.didi.sdk.foundation.net

/**
 * The answer of one NetClient request. NetClient parses the answer into the type this callback
 * names as T; [onReceiveError] gets the failed request's envelope (errno: the HTTP status, or -1
 * when no answer could be read).
 */
interface NetRequestCallback<in T> {
    fun onReceiveResponse(id: String?, response: T?)

    fun onReceiveError(id: String?, response: BaseNetResponse?)
}
