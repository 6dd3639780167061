/* Stand-in for the push SDK's binary message (a Wire message); its fields are kept as unknown
 * fields, since nothing here reads them. */
package com.didi.sdk.protobuf;

import com.didi.sdk.foundation.protobuf.UnknownFieldsMessage;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BinaryMsg extends UnknownFieldsMessage<BinaryMsg> {

    public static final ProtoAdapter<BinaryMsg> ADAPTER = new Adapter<>(BinaryMsg.class, BinaryMsg::new);

    public BinaryMsg(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
