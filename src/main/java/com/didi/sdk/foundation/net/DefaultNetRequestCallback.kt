/*
 * Both methods do nothing; because the type argument is BaseNetResponse, NetClient parses only the
 * envelope for this callback and its subclasses that name no other type.
 */
package com.didi.sdk.foundation.net

/** A callback for requests whose answer nobody reads (tracking pings). */
open class DefaultNetRequestCallback : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
    }
}
