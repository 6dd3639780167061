/*
 * Implements the common-address model over an AddressService proxy and a private preferences file.
 * Each request first goes through body, which validates the param; a failed validation is reported
 * to the callback and body returns null, so nothing is sent. Otherwise the request adds its own
 * fields and is sent. Fetch and delete answers pass through storing, which writes a successful
 * non-null answer as JSON under the uid before the caller hears of it, and getLocalAddresses reads
 * that back. The switch call bypasses storing.
 */
package com.sdk.address.address.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;
import com.sdk.address.address.AddressException;
import com.sdk.address.util.AddressParamUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.UserInfo;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;
import java.util.HashMap;

/**
 * Sends the common-address requests to the address service and keeps each user's last list in
 * shared preferences, keyed by the user's uid. A param that fails validation fails the request
 * without sending it.
 */
public class CommonAddressModelImpl implements CommonAddressModel {
    private static final Gson GSON = new Gson();

    private final Context context;
    private final boolean enableSchool;
    private final AddressService service;
    private final SharedPreferences prefs;

    public CommonAddressModelImpl(Context context, boolean enableSchool) {
        // Only the application context is kept, so the model holds no reference to the caller's
        // activity.
        this.context = context.getApplicationContext();
        this.enableSchool = enableSchool;
        service = new RpcServiceFactory(this.context).newRpcService(AddressService.class, AddressService.BASE_URL);
        prefs = this.context.getSharedPreferences("poi_common_address", Context.MODE_PRIVATE);
    }

    @Override
    public void fetchAddresses(AddressParam param, RpcCallback<RpcCommon> callback) {
        HashMap<String, Object> body = body(param, callback);
        if (body != null) {
            body.put("enable_school", enableSchool ? 1 : 0);
            service.fetchCommonAddresses(body, storing(param, callback));
        }
    }

    @Override
    public RpcCommon getLocalAddresses(UserInfo userInfo) {
        // No user, no uid or nothing stored for that uid each give null without calling Gson.
        String json = userInfo == null || userInfo.uid == null ? null : prefs.getString(userInfo.uid, null);
        return json == null ? null : GSON.fromJson(json, RpcCommon.class);
    }

    @Override
    public void deleteAddress(AddressParam param, String tagName, RpcCallback<RpcCommon> callback) {
        HashMap<String, Object> body = body(param, callback);
        if (body != null) {
            body.put("tag", tagName);
            service.deleteCommonAddress(body, storing(param, callback));
        }
    }

    @Override
    public void setHomeCompanySwitch(AddressParam param, boolean enabled, RpcCallback<HttpResultBase> callback) {
        HashMap<String, Object> body = body(param, callback);
        if (body != null) {
            body.put("home_company_switch", enabled ? 1 : 0);
            service.setHomeCompanySwitch(body, callback);
        }
    }

    /** The common params with the user's token, uid and map type; null (and a failure) when param is invalid. */
    private HashMap<String, Object> body(AddressParam param, RpcCallback<?> callback) {
        try {
            AddressParamUtil.validateTokenParam(param);
        } catch (AddressException e) {
            // The validation message travels inside an IOException, so callers see it on the same
            // failure path as network errors.
            callback.onFailure(new IOException(e.getMessage(), e));
            return null;
        }
        HashMap<String, Object> body = AddressParamUtil.buildCommonParams(context, null);
        body.put("token", param.getUserInfoCallback.getToken());
        body.put("map_type", param.mapType);
        UserInfo user = param.getUserInfoCallback.getUserInfo();
        if (user != null) {
            // Without user info the body has no uid, and the request still goes out with just the
            // token.
            body.put("uid", user.uid);
        }
        return body;
    }

    /** Stores a successful answer as the user's local list, then hands it on. */
    private RpcCallback<RpcCommon> storing(AddressParam param, final RpcCallback<RpcCommon> callback) {
        UserInfo user = param.getUserInfoCallback.getUserInfo();
        // The uid is read when the request is made, so the answer is stored under the user who
        // asked, even if the user info changes before the answer arrives.
        final String uid = user == null ? null : user.uid;
        return new RpcCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon response) {
                if (uid != null && response != null) {
                    // apply writes asynchronously, and a later answer for the same uid replaces
                    // the earlier one.
                    prefs.edit().putString(uid, GSON.toJson(response)).apply();
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        };
    }
}
