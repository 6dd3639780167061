/*
 * Declares two remote calls that take their parameters as a loose map of names to values, not a
 * request type. Each result arrives through the callback, typed ExpCommentResult or
 * ExpCommentConfig.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path
import java.util.HashMap

/**
 * The comment list and comment config service, made by the RPC service factory.
 */
interface RpcServiceComment : RpcService {
    @Path("/fetchCommentList")
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

    @Path("/fetchCommentConfig")
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
