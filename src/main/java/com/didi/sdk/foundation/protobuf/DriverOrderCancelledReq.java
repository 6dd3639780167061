package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * An order was cancelled (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class DriverOrderCancelledReq extends Message<DriverOrderCancelledReq, DriverOrderCancelledReq.Builder> {

    public static final ProtoAdapter<DriverOrderCancelledReq> ADAPTER = new ProtoAdapter_DriverOrderCancelledReq();

    private static final long serialVersionUID = 0L;

    public DriverOrderCancelledReq(ByteString unknownFields) {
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
        return other == this || other instanceof DriverOrderCancelledReq && unknownFields().equals(((DriverOrderCancelledReq) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "DriverOrderCancelledReq{}";
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq, Builder> {

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DriverOrderCancelledReq extends ProtoAdapter<DriverOrderCancelledReq> {

        ProtoAdapter_DriverOrderCancelledReq() {
            super(FieldEncoding.LENGTH_DELIMITED, DriverOrderCancelledReq.class);
        }

        @Override
        public int encodedSize(DriverOrderCancelledReq value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DriverOrderCancelledReq value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DriverOrderCancelledReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DriverOrderCancelledReq redact(DriverOrderCancelledReq value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
