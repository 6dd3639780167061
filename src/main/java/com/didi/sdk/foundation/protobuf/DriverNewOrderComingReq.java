package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * A new order broadcast to drivers (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class DriverNewOrderComingReq extends Message<DriverNewOrderComingReq, DriverNewOrderComingReq.Builder> {

    public static final ProtoAdapter<DriverNewOrderComingReq> ADAPTER = new ProtoAdapter_DriverNewOrderComingReq();

    private static final long serialVersionUID = 0L;

    public DriverNewOrderComingReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof DriverNewOrderComingReq && unknownFields().equals(((DriverNewOrderComingReq) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "DriverNewOrderComingReq{}";
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq, Builder> {

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DriverNewOrderComingReq extends ProtoAdapter<DriverNewOrderComingReq> {

        ProtoAdapter_DriverNewOrderComingReq() {
            super(FieldEncoding.LENGTH_DELIMITED, DriverNewOrderComingReq.class);
        }

        @Override
        public int encodedSize(DriverNewOrderComingReq value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DriverNewOrderComingReq value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DriverNewOrderComingReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DriverNewOrderComingReq redact(DriverNewOrderComingReq value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
