/*
 * Lets the SDK pull the user's token and info from the host app.
 */
package com.sdk.poibase;

/**
 * Supplies the signed-in user to the address SDK; the host app implements it.
 */
public interface GetUserInfoCallback {
    String getToken();

    UserInfo getUserInfo();
}
