/*
 * Carries the input of the address pages: the current and target POIs, the map settings, the
 * request flags, the product id and the callback that supplies the user. All fields are public and
 * have no defaults, so a page may find any of them null or zero.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

/**
 * What the caller of the address pages hands in: the addresses in play, the map in use, the
 * product, and the callback that supplies the signed-in user.
 */
public class AddressParam {
    /** The user's current place. */
    public RpcPoi currentAddress;
    /** The address being set or routed to. */
    public RpcPoi targetAddress;
    public String sdkMapType;
    public String mapType;
    /** 3 = home, 4 = company. */
    public int addressType;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public int productid;
    /** A field, though named like a getter: supplies the user's token and info. */
    public GetUserInfoCallback getUserInfoCallback;
}
