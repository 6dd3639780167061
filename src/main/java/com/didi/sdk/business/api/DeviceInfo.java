/*
 * One shared instance: the device id is DeviceStore's ddfp, and the phone is LoginStore's, which
 * is null when signed out.
 */
package com.didi.sdk.business.api;

/** This device and the phone number signed in on it. */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return DeviceStore.getInstance().getDdfp();
    }

    public String getPhone() {
        return LoginStore.getInstance().getPhone();
    }
}
