package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * The answer of an address-service request: the parsed answer, or the IOException that stopped it.
 */
public interface RpcCallback<T> extends RpcService.Callback<T> {
}
