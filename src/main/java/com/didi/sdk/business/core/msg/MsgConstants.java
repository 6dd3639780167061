/*
 * Holds string and flag constants for the message package. KF_ARM_ALL is derived from KF_CHANNEL.
 */
package com.didi.sdk.business.core.msg;

public final class MsgConstants {
    public static final String ARM_ALL = "armAll";

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.msg";

    public static final boolean DEBUG = false;

    public static final String KF_CHANNEL_ALT = "kf";

    public static final String KF_CHANNEL = "kf";

    /**
     * The concatenation yields "kfArmAll", the same text MsgApiConstants writes as a literal.
     */
    public static final String KF_ARM_ALL = KF_CHANNEL + "ArmAll";

    public static final String PREFIX = "h" + "h";

    public static final String BUILD_RELEASE = "release";

}
