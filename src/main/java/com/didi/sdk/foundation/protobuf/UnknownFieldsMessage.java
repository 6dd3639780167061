/*
 * Carries a protobuf message whose fields are kept only as raw bytes. Decoding reads every tag
 * into the unknown-field buffer, and encoding writes that buffer back as it is, so a round trip
 * keeps the bytes it read. The nested Adapter holds the factory that wraps bytes into a concrete
 * M, and both Builder.build and redact go through it. Equality and hashing look only at the class
 * and those bytes.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.function.Function;

import okio.ByteString;

/**
 * A Wire message whose fields nothing here reads: they all travel in unknownFields(). A subclass
 * gives its adapter as {@code new UnknownFieldsMessage.Adapter<>(X.class, X::new)}.
 */
public abstract class UnknownFieldsMessage<M extends UnknownFieldsMessage<M>>
        extends Message<M, UnknownFieldsMessage.Builder<M>> {

    protected UnknownFieldsMessage(ProtoAdapter<M> adapter, ByteString unknownFields) {
        super(adapter, unknownFields);
    }

    @Override
    public Builder<M> newBuilder() {
        // The cast holds only when the subclass gave the constructor an
        // UnknownFieldsMessage.Adapter; with any other adapter, newBuilder throws
        // ClassCastException.
        Builder<M> builder = new Builder<>((Adapter<M>) adapter());
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other != null && other.getClass() == getClass()
                && unknownFields().equals(((UnknownFieldsMessage<?>) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{}";
    }

    public static final class Builder<M extends UnknownFieldsMessage<M>> extends Message.Builder<M, Builder<M>> {
        private final Adapter<M> adapter;

        Builder(Adapter<M> adapter) {
            this.adapter = adapter;
        }

        @Override
        public M build() {
            return adapter.create.apply(buildUnknownFields());
        }
    }

    public static final class Adapter<M extends UnknownFieldsMessage<M>> extends ProtoAdapter<M> {
        private final Function<ByteString, M> create;

        public Adapter(Class<M> type, Function<ByteString, M> create) {
            super(FieldEncoding.LENGTH_DELIMITED, type);
            this.create = create;
        }

        @Override
        public int encodedSize(M value) {
            // Must equal the byte count that encode writes, because the message body is exactly
            // the stored bytes, with no tag or length of its own.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, M value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public M decode(ProtoReader reader) throws IOException {
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of the message, so every field, whatever its number,
            // goes into the unknown-field buffer.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            return create.apply(reader.endMessageAndGetUnknownFields(token));
        }

        @Override
        public M redact(M value) {
            // Redaction drops every byte and gives an empty message of the same type.
            return create.apply(ByteString.EMPTY);
        }
    }
}
