/*
 * Asks the server whether grey page style is on and maps the answer to a
 * GreyStyleFlagRequest.Callback: request sends getIndexGrayStyle with the user's params, and
 * RequestCallback reports success only for a grey flag.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {
    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val builder = NetRequest.Builder()
        // The user's stored parameters from UserStore go with every request.
        builder.params(UserStore.getInstance().getParams())
        builder.apiName("getIndexGrayStyle")
        builder.threadType(ThreadType.WORKER)
        NetClient.getInstance().execute(builder.build(), RequestCallback(callback))
    }

    class RequestCallback(private val callback: GreyStyleFlagRequest.Callback) :
        NetRequestCallback<GrayStyleResponse> {

        override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
            handleResponse(id, result)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            // The error's id and response are dropped, so the caller sees a network error the same
            // way as a non-grey answer.
            this.callback.onFailure()
        }

        fun handleResponse(id: String?, response: GrayStyleResponse?) {
            var isGray = false
            val data = response?.data
            // A null response, null data or a non-grey flag all end in onFailure, the same path as
            // a network error.
            if (response != null && data != null && data.isGray()) {
                isGray = true
            }
            if (isGray) {
                this.callback.onSuccess()
            } else {
                this.callback.onFailure()
            }
        }
    }

}
