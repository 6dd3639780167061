/*
 * Same shape as the other order messages: the body stays as unknown fields, and no field is named
 * in this class.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The driver grabbed an order (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class OspreyOrderStriveSuccReq extends UnknownFieldsMessage<OspreyOrderStriveSuccReq> {

    public static final ProtoAdapter<OspreyOrderStriveSuccReq> ADAPTER = new Adapter<>(OspreyOrderStriveSuccReq.class, OspreyOrderStriveSuccReq::new);

    /**
     * unknownFields is the single value it is built from.
     */
    public OspreyOrderStriveSuccReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
