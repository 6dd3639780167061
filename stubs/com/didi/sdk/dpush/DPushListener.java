/* Stand-in for the push SDK's listener of its long-connection channel: gets each pushed frame. */
package com.didi.sdk.dpush;

public interface DPushListener {

    /** A frame pushed by the server: its message type and its encoded message. */
    void onPush(int msgType, byte[] data);
}
