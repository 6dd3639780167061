/*
 * Sends search-record switch and list requests through an AddressService proxy. Both build their
 * body with body: the common params, the token, the uid when user info exists, and the caller id
 * from the param. Unlike CommonAddressModelImpl there is no validation step, so every call is
 * sent.
 */
package com.sdk.address.address.model;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.sdk.address.util.AddressConstants;
import com.sdk.address.util.AddressParamUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.UserInfo;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.util.HashMap;

/**
 * The search-record requests to the address service, for the user that the param supplies.
 */
public class SearchRecordModel {
    private final Context context;
    private final AddressService service;

    public SearchRecordModel(Context context) {
        this.context = context.getApplicationContext();
        service = new RpcServiceFactory(this.context).newRpcService(AddressService.class, AddressService.BASE_URL);
    }

    /** Turns keeping search records on or off. */
    public void setSearchRecordSwitch(PoiSelectParam param, boolean enabled, HttpCallback<HttpResultBase> callback) {
        HashMap<String, Object> body = body(param);
        // The switch travels as 1 for on and 0 for off, under the key that AddressConstants
        // supplies.
        body.put(AddressConstants.searchRecordSwitch, enabled ? 1 : 0);
        service.setSearchRecordSwitch(body, callback);
    }

    public void fetchSearchRecords(PoiSelectParam param, RpcCallback<SearchRecords> callback) {
        // The callback goes straight to the service, so errno is not checked here.
        service.fetchSearchRecords(body(param), callback);
    }

    private HashMap<String, Object> body(PoiSelectParam param) {
        HashMap<String, Object> body = AddressParamUtil.buildCommonParams(context, null);
        body.put("token", param.getUserInfoCallback.getToken());
        UserInfo user = param.getUserInfoCallback.getUserInfo();
        if (user != null) {
            body.put("uid", user.uid);
        }
        body.put("caller_id", param.callerId);
        return body;
    }
}
