/*
 * Each constant carries its proto number. The nested EnumAdapter maps a number back through
 * fromValue, and a number with no constant gives null. The adapter turns that null into
 * EnumConstantNotFoundException, which AppPushMessageReq's decode catches.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The type of the payload of an app push (AppPushMessageReq.type), Wire enum.
 */
public enum PushMessageType implements WireEnum {
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveFailReq(3),
    kPushMessageTypeOspreyOrderStriveSuccReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5);

    public static final ProtoAdapter<PushMessageType> ADAPTER = new ProtoAdapter_PushMessageType();

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    /**
     * The constant of this value, or null when none has it.
     */
    public static PushMessageType fromValue(int value) {
        // A linear scan over the five constants; values() returns a fresh array on each call.
        for (PushMessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // E.g. 6 matches no constant and gives null.
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class ProtoAdapter_PushMessageType extends EnumAdapter<PushMessageType> {

        ProtoAdapter_PushMessageType() {
            // Proto2 syntax and a null identity constant.
            super(PushMessageType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected PushMessageType fromValue(int value) {
            return PushMessageType.fromValue(value);
        }
    }
}
