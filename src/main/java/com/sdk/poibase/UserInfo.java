/*
 * Holds the signed-in user's uid as the host app hands it over.
 */
package com.sdk.poibase;

/**
 * The signed-in user, as the host app reports it.
 */
public class UserInfo {
    public String uid;
}
