/*
 * Declares three remote calls, each sent to the path in its @Path annotation and answered
 * asynchronously through its callback with an ExpPostCommentEntry. Adding a like and removing a
 * like take the same ExpGreatRequest type.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path

/**
 * The comment and like service of user-experience reports, made by the RPC service factory.
 */
interface RpcServiceCarCircle : RpcService {
    @Path("/postExpComment")
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    @Path("/addExpGreat")
    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    @Path("/delExpGreat")
    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
}
