/*
 * Names the two request targets: the online servers and a test host.
 */
package com.didi.sdk.business.api.appinfo;

/** Where the app's requests go: the online servers, or a test host that a setting names. */
public enum Environment {
    ONLINE,
    TEST
}
