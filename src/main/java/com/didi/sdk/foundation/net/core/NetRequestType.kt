/*
 * POST is NetRequest.Builder's default; POST_JSON has to be set with method(type).
 */
package com.didi.sdk.foundation.net.core

/** How a request's params travel: a POSTed form, or a POSTed JSON object. */
enum class NetRequestType {
    POST,
    POST_JSON
}
