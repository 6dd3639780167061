/*
 * A message with no named field: UnknownFieldsMessage keeps the body's bytes as unknown fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The driver failed to grab an order (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class OspreyOrderStriveFailReq extends UnknownFieldsMessage<OspreyOrderStriveFailReq> {

    /**
     * The constructor reference gives Adapter a way to make one from those bytes.
     */
    public static final ProtoAdapter<OspreyOrderStriveFailReq> ADAPTER = new Adapter<>(OspreyOrderStriveFailReq.class, OspreyOrderStriveFailReq::new);

    public OspreyOrderStriveFailReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
