/*
 * One shared instance that forwards to LoginStore; the token, like the uid, is null when signed
 * out.
 */
package com.didi.sdk.business.api;

/** The signed-in driver: LoginStore's session. */
public class DriverInfo {
    private static final DriverInfo INSTANCE = new DriverInfo();

    public static DriverInfo getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    /** The driver's uid, null when signed out. */
    public String getDriverId() {
        return LoginStore.getInstance().getUid();
    }
}
