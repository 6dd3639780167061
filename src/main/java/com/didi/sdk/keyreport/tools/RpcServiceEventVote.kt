/*
 * Declares one remote call to /fetchEventVoteDetail, which takes its parameters as a map and
 * delivers an EventVoteDetail through the callback.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path
import java.util.HashMap

/**
 * The traffic-event vote service, made by the RPC service factory.
 */
interface RpcServiceEventVote : RpcService {
    @Path("/fetchEventVoteDetail")
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
