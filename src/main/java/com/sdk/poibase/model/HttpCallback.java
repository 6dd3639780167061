package com.sdk.poibase.model;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * The answer of an HTTP request to the POI service: the parsed answer, or the IOException that
 * stopped it.
 */
public interface HttpCallback<T> extends RpcService.Callback<T> {
}
