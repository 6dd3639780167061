/*
 * Forwards each of its three calls unchanged to the injected RpcServiceCarCircle, passing the
 * caller's request and callback straight through. It keeps no state, so results and errors reach
 * the caller only through that callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

class CarCircleRepositoryImpl(private val rpcServiceCarCircle: RpcServiceCarCircle) : CarCircleRepository {
    override fun postExpComment(
        request: ExpPostCommentRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * addExpGreat shares the ExpGreatRequest and ExpPostCommentEntry callback types with
     * delExpGreat; only the service method it calls differs.
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }

}
