/*
 * Holds a single constant; getValue hands its number to Wire, and unlike PushMessageType no
 * ADAPTER is declared here.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.WireEnum;

/**
 * The type of a message on the long connection (Wire enum).
 */
public enum MsgType implements WireEnum {
    kMsgTypeAppPushMessageReq(0x0101);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
