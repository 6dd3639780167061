/*
 * A protobuf message in Wire's form with two fields: tag 1 is the payload's PushMessageType and
 * tag 2 is its raw bytes. The nested adapter writes the known fields by tag and then the unknown
 * bytes as they are. Decoding keeps unrecognized tags and enum numbers as unknownFields, so
 * re-encoding a decoded message keeps them. newBuilder and Builder.build convert between the fixed
 * message and a mutable copy.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

/**
 * An app push (MsgType.kMsgTypeAppPushMessageReq): the type of its payload and the encoded payload
 * message (Wire message).
 */
public final class AppPushMessageReq extends Message<AppPushMessageReq, AppPushMessageReq.Builder> {

    /**
     * Passed to the base Message, so its encode and decode go through
     * ProtoAdapter_AppPushMessageReq.
     */
    public static final ProtoAdapter<AppPushMessageReq> ADAPTER = new ProtoAdapter_AppPushMessageReq();

    private static final long serialVersionUID = 0L;

    @WireField(tag = 1, adapter = "com.didi.sdk.foundation.protobuf.PushMessageType#ADAPTER")
    public final PushMessageType type;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString payload;

    public AppPushMessageReq(PushMessageType type, ByteString payload) {
        // No unknown fields.
        this(type, payload, ByteString.EMPTY);
    }

    /**
     * Fields may be null, meaning absent; the adapter writes nothing for them.
     */
    public AppPushMessageReq(PushMessageType type, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.payload = payload;
        // Carries the unknown fields over, so the rebuilt message encodes the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppPushMessageReq)) return false;
        AppPushMessageReq o = (AppPushMessageReq) other;
        // Unknown fields count too: two messages that differ only in unrecognized data are
        // unequal.
        return unknownFields().equals(o.unknownFields()) && Objects.equals(type, o.type)
                && Objects.equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(unknownFields(), type, payload);
    }

    @Override
    public String toString() {
        return "AppPushMessageReq{type=" + type + ", payload=" + payload + '}';
    }

    public static final class Builder extends Message.Builder<AppPushMessageReq, Builder> {

        public PushMessageType type;

        public ByteString payload;

        public Builder type(PushMessageType type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public AppPushMessageReq build() {
            return new AppPushMessageReq(type, payload, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AppPushMessageReq extends ProtoAdapter<AppPushMessageReq> {

        ProtoAdapter_AppPushMessageReq() {
            super(FieldEncoding.LENGTH_DELIMITED, AppPushMessageReq.class);
        }

        @Override
        public int encodedSize(AppPushMessageReq value) {
            // Must sum exactly what encode() writes; a null field adds 0.
            return PushMessageType.ADAPTER.encodedSizeWithTag(1, value.type)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.payload)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppPushMessageReq value) throws IOException {
            PushMessageType.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.payload);
            // Unknown bytes are appended after the known fields, wherever they stood in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppPushMessageReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at this message's end; a tag seen twice keeps the later value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.type(PushMessageType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no constant, e.g. 9, is kept as unknown varint
                            // field 1 instead of failing, and type stays null.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2: builder.payload(ProtoAdapter.BYTES.decode(reader)); break;
                    // The reader records the skipped field, and endMessageAndGetUnknownFields
                    // returns it below.
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public AppPushMessageReq redact(AppPushMessageReq value) {
            // Redaction only drops the unknown fields; type and payload are kept.
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
