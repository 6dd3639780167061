/*
 * Carries nothing but its encoded body, which UnknownFieldsMessage holds as unknown fields; no
 * field is named here.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * A new order broadcast to drivers (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class DriverNewOrderComingReq extends UnknownFieldsMessage<DriverNewOrderComingReq> {

    /**
     * Adapter gets the class and the constructor, which takes only the unknown-field bytes.
     */
    public static final ProtoAdapter<DriverNewOrderComingReq> ADAPTER = new Adapter<>(DriverNewOrderComingReq.class, DriverNewOrderComingReq::new);

    public DriverNewOrderComingReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
