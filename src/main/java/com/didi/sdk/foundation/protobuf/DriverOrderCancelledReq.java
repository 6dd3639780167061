/*
 * Like the other order messages, it holds its whole body as unknown fields, so this class names no
 * field at all.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * An order was cancelled (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class DriverOrderCancelledReq extends UnknownFieldsMessage<DriverOrderCancelledReq> {

    public static final ProtoAdapter<DriverOrderCancelledReq> ADAPTER = new Adapter<>(DriverOrderCancelledReq.class, DriverOrderCancelledReq::new);

    public DriverOrderCancelledReq(ByteString unknownFields) {
        // The bytes are the message's only state.
        super(ADAPTER, unknownFields);
    }
}
