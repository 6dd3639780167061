/*
 * Satisfies EventVoteRepository by passing the parameter map and callback unchanged to the
 * injected RpcServiceEventVote, so the result reaches the caller only through that callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

class EventVoteRepositoryImpl(private val rpcServiceEventVote: RpcServiceEventVote) : EventVoteRepository {

    override fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }
}
