/*
 * Holds eight optional fields, tags 1 to 8, plus the unknown bytes, fixed once built; newBuilder
 * gives a mutable copy and build() fixes it again. The adapter writes the fields in tag order and
 * then the unknown bytes, and encodedSize sums exactly those pieces. decode reads tags in the
 * order they arrive and keeps unrecognized ones as unknown fields. A field left unset stays null
 * and is not written.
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
 * A DMC message: its envelope and its body, a JSON string (Wire message).
 */
public final class UnifyReq extends Message<UnifyReq, UnifyReq.Builder> {

    public static final ProtoAdapter<UnifyReq> ADAPTER = new ProtoAdapter_UnifyReq();

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults for the three int fields; no code here puts them in place of a null field, so
     * a reader of id, business_id or expire_time may get null.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final Integer DEFAULT_BUSINESS_ID = 0;

    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * Each tag here must match the switch in decode and the lines in encode and encodedSize;
     * changing one means changing all three.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer id;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_id;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_type;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer business_id;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer expire_time;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String level;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String media;

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_body;

    /**
     * No unknown fields: ByteString.EMPTY.
     */
    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time, String level, String media, String msg_body) {
        this(id, msg_id, msg_type, business_id, expire_time, level, media, msg_body, ByteString.EMPTY);
    }

    /**
     * Stores each value as given; Integer and String are immutable, so the message cannot change
     * afterwards.
     */
    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time, String level, String media, String msg_body, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.business_id = business_id;
        this.expire_time = expire_time;
        this.level = level;
        this.media = media;
        this.msg_body = msg_body;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.msg_id = msg_id;
        builder.msg_type = msg_type;
        builder.business_id = business_id;
        builder.expire_time = expire_time;
        builder.level = level;
        builder.media = media;
        builder.msg_body = msg_body;
        // Unknown fields go into the copy, so build() keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnifyReq)) return false;
        UnifyReq o = (UnifyReq) other;
        // The unknown bytes and all eight fields must match; Objects.equals treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Objects.equals(id, o.id)
                && Objects.equals(msg_id, o.msg_id)
                && Objects.equals(msg_type, o.msg_type)
                && Objects.equals(business_id, o.business_id)
                && Objects.equals(expire_time, o.expire_time)
                && Objects.equals(level, o.level)
                && Objects.equals(media, o.media)
                && Objects.equals(msg_body, o.msg_body);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine values that equals compares, so equal messages hash alike.
        return Objects.hash(unknownFields(), id, msg_id, msg_type, business_id, expire_time, level, media, msg_body);
    }

    @Override
    public String toString() {
        // Lists every named field, but not the unknown bytes.
        return "UnifyReq{id=" + id + ", msg_id=" + msg_id + ", msg_type=" + msg_type
                + ", business_id=" + business_id + ", expire_time=" + expire_time + ", level=" + level
                + ", media=" + media + ", msg_body=" + msg_body + '}';
    }

    public static final class Builder extends Message.Builder<UnifyReq, Builder> {

        /**
         * The public fields can be set directly or through the chained setters below; both ways
         * end in the same values.
         */
        public Integer id;

        public String msg_id;

        public String msg_type;

        public Integer business_id;

        public Integer expire_time;

        public String level;

        public String media;

        public String msg_body;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            // buildUnknownFields gathers what addUnknownFields put in, e.g. from newBuilder.
            return new UnifyReq(id, msg_id, msg_type, business_id, expire_time, level, media, msg_body, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UnifyReq extends ProtoAdapter<UnifyReq> {

        ProtoAdapter_UnifyReq() {
            // LENGTH_DELIMITED: when nested in another message, this one is written as a length
            // prefix followed by its body.
            super(FieldEncoding.LENGTH_DELIMITED, UnifyReq.class);
        }

        @Override
        public int encodedSize(UnifyReq value) {
            // Must equal the bytes encode() writes, since a length prefix for this message is
            // taken from it.
            int result = 0;
            // A null field adds 0. id=1 adds 2 bytes, key 0x08 and varint 1, while a negative
            // int32 takes a 10-byte varint plus the key, 11 in all.
            result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id);
            // A string adds its key, a length varint and its UTF-8 bytes: msg_id "ab" adds 1+1+2 =
            // 4.
            result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_id);
            result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_type);
            result += ProtoAdapter.INT32.encodedSizeWithTag(4, value.business_id);
            result += ProtoAdapter.INT32.encodedSizeWithTag(5, value.expire_time);
            result += ProtoAdapter.STRING.encodedSizeWithTag(6, value.level);
            result += ProtoAdapter.STRING.encodedSizeWithTag(7, value.media);
            result += ProtoAdapter.STRING.encodedSizeWithTag(8, value.msg_body);
            // Unknown bytes are counted as they stand, their own keys included.
            return result + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UnifyReq value) throws IOException {
            // The order 1 to 8 must match encodedSize; readers accept any order, but a fixed one
            // gives equal messages equal bytes.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.business_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expire_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.level);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.media);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.msg_body);
            // Unknown bytes go last, wherever they stood in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UnifyReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties endMessageAndGetUnknownFields below to this message, so only its own
            // unknown fields are gathered.
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of this message; a tag seen twice keeps the later value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.msg_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.msg_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.business_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.expire_time(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.level(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.media(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.msg_body(ProtoAdapter.STRING.decode(reader)); break;
                    // A tag outside 1 to 8, e.g. 9, is kept by the reader, not dropped, and is
                    // written back on encode.
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UnifyReq redact(UnifyReq value) {
            // Redaction drops only the unknown fields; all eight named fields stay as they are.
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
