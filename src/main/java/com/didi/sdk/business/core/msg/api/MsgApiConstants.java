/*
 * Holds constants for the message API package. Most values match MsgConstants, and this file adds
 * a version name and code.
 */
package com.didi.sdk.business.core.msg.api;

public final class MsgApiConstants {
    /**
     * The name "1.0" and the code 1 describe the same version and are kept side by side.
     */
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String ARM_ALL = "armAll";

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.msg.api";

    public static final boolean DEBUG = false;

    public static final String KF_CHANNEL_ALT = "kf";

    public static final String KF_CHANNEL = "kf";

    /**
     * This is written as a literal, not built from KF_CHANNEL, so changing KF_CHANNEL leaves it
     * unchanged.
     */
    public static final String KF_ARM_ALL = "kfArmAll";

    public static final String PREFIX = "h" + "h";

    public static final String BUILD_RELEASE = "release";

}
