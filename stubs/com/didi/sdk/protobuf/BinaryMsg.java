/* Stand-in for the push SDK's binary message (a Wire message); its fields are kept as unknown
 * fields, since nothing here reads them. */
package com.didi.sdk.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class BinaryMsg extends Message<BinaryMsg, BinaryMsg.Builder> {

    public static final ProtoAdapter<BinaryMsg> ADAPTER = new ProtoAdapter_BinaryMsg();

    private static final long serialVersionUID = 0L;

    public BinaryMsg(ByteString unknownFields) {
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
        return other == this || other instanceof BinaryMsg && unknownFields().equals(((BinaryMsg) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "BinaryMsg{}";
    }

    public static final class Builder extends Message.Builder<BinaryMsg, Builder> {

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BinaryMsg extends ProtoAdapter<BinaryMsg> {

        ProtoAdapter_BinaryMsg() {
            super(FieldEncoding.LENGTH_DELIMITED, BinaryMsg.class);
        }

        @Override
        public int encodedSize(BinaryMsg value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BinaryMsg value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BinaryMsg decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public BinaryMsg redact(BinaryMsg value) {
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
