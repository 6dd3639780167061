/*
 * Declares the common-address operations: fetch, delete and the switch answer asynchronously
 * through callbacks, while getLocalAddresses reads stored data synchronously. The switch call
 * stores nothing, so the local copy reflects only fetch and delete.
 */
package com.sdk.address.address.model;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.UserInfo;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

/**
 * The user's common addresses: from the address service, or as the last answer left them.
 */
public interface CommonAddressModel {
    void fetchAddresses(AddressParam param, RpcCallback<RpcCommon> callback);

    /** What the last fetch or delete stored for this user, or null. */
    RpcCommon getLocalAddresses(UserInfo userInfo);

    void deleteAddress(AddressParam param, String tagName, RpcCallback<RpcCommon> callback);

    void setHomeCompanySwitch(AddressParam param, boolean enabled, RpcCallback<HttpResultBase> callback);
}
