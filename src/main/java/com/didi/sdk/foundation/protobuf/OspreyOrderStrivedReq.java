package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * An order was grabbed by another driver (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class OspreyOrderStrivedReq extends Message<OspreyOrderStrivedReq, OspreyOrderStrivedReq.Builder> {

    public static final ProtoAdapter<OspreyOrderStrivedReq> ADAPTER = new ProtoAdapter_OspreyOrderStrivedReq();

    private static final long serialVersionUID = 0L;

    public OspreyOrderStrivedReq(ByteString unknownFields) {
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
        return other == this || other instanceof OspreyOrderStrivedReq && unknownFields().equals(((OspreyOrderStrivedReq) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "OspreyOrderStrivedReq{}";
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq, Builder> {

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OspreyOrderStrivedReq extends ProtoAdapter<OspreyOrderStrivedReq> {

        ProtoAdapter_OspreyOrderStrivedReq() {
            super(FieldEncoding.LENGTH_DELIMITED, OspreyOrderStrivedReq.class);
        }

        @Override
        public int encodedSize(OspreyOrderStrivedReq value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OspreyOrderStrivedReq value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OspreyOrderStrivedReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public OspreyOrderStrivedReq redact(OspreyOrderStrivedReq value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
