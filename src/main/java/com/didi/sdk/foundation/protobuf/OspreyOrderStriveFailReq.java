package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The driver failed to grab an order (Wire message). Its fields stay in unknownFields():
 * nothing here reads them.
 */
public final class OspreyOrderStriveFailReq extends Message<OspreyOrderStriveFailReq, OspreyOrderStriveFailReq.Builder> {

    public static final ProtoAdapter<OspreyOrderStriveFailReq> ADAPTER = new ProtoAdapter_OspreyOrderStriveFailReq();

    private static final long serialVersionUID = 0L;

    public OspreyOrderStriveFailReq(ByteString unknownFields) {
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
        return other == this || other instanceof OspreyOrderStriveFailReq && unknownFields().equals(((OspreyOrderStriveFailReq) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "OspreyOrderStriveFailReq{}";
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq, Builder> {

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OspreyOrderStriveFailReq extends ProtoAdapter<OspreyOrderStriveFailReq> {

        ProtoAdapter_OspreyOrderStriveFailReq() {
            super(FieldEncoding.LENGTH_DELIMITED, OspreyOrderStriveFailReq.class);
        }

        @Override
        public int encodedSize(OspreyOrderStriveFailReq value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OspreyOrderStriveFailReq value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OspreyOrderStriveFailReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public OspreyOrderStriveFailReq redact(OspreyOrderStriveFailReq value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
