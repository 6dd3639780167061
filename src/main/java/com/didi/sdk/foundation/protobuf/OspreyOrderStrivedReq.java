/*
 * Keeps its encoded body whole as unknown fields through UnknownFieldsMessage; nothing here names
 * a field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * An order was grabbed by another driver (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class OspreyOrderStrivedReq extends UnknownFieldsMessage<OspreyOrderStrivedReq> {

    /**
     * Adapter takes the class and this constructor, which gets only those bytes.
     */
    public static final ProtoAdapter<OspreyOrderStrivedReq> ADAPTER = new Adapter<>(OspreyOrderStrivedReq.class, OspreyOrderStrivedReq::new);

    public OspreyOrderStrivedReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
