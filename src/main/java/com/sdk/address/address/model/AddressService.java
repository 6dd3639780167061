/*
 * Declares the address service's endpoints for RpcServiceFactory, which the models use to create
 * an implementation bound to BASE_URL. Each call takes a body map and a callback: the
 * common-address list and delete calls answer with RpcCommon, the two switches with
 * HttpResultBase, and the record list with SearchRecords. A single Timeout annotation on the
 * interface covers every call.
 */
package com.sdk.address.address.model;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

/**
 * The address service: each method posts its body as JSON to {@link #BASE_URL} plus its path.
 */
@Timeout(15000L)
public interface AddressService extends RpcService {
    String BASE_URL = "https://poi.service.example/poiservice";

    @Path("/commonaddress/list")
    void fetchCommonAddresses(Map<String, Object> body, RpcService.Callback<RpcCommon> callback);

    @Path("/commonaddress/delete")
    void deleteCommonAddress(Map<String, Object> body, RpcService.Callback<RpcCommon> callback);

    @Path("/commonaddress/switch")
    void setHomeCompanySwitch(Map<String, Object> body, RpcService.Callback<HttpResultBase> callback);

    @Path("/searchrecord/switch")
    void setSearchRecordSwitch(Map<String, Object> body, RpcService.Callback<HttpResultBase> callback);

    @Path("/searchrecord/list")
    void fetchSearchRecords(Map<String, Object> body, RpcService.Callback<SearchRecords> callback);
}
