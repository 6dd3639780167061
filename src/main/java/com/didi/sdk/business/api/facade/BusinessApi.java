/*
 * Declares the contract that BusinessApiProxy resolves at runtime: adding and removing business,
 * DPush, TPush and plain push listeners, subscribing requests, sending messages through four
 * overloads that each return a BigInteger, and connection, lifecycle, receiver, config and state
 * calls. The Codes constants are plain ints with no behaviour attached in this interface.
 */
package com.didi.sdk.business.api.facade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * BusinessApiProxy finds the implementation of this interface with
 * ServiceLoader.load(BusinessApi.class).
 */
@com.didichuxing.foundation.service.annotation.ServiceProvider
public interface BusinessApi {

    interface Codes {

        int STATE_IDLE = 0x00;
        int STATE_START = 0x01;
        int STATE_PREPARE = 0x02;
        int STATE_RESUME = 0x03;
        int STATE_STOP = 0x04;
        int FLAG_RETRY = 13;

        int DATA_TYPE_AUDIO = 0x23;
        int DATA_TYPE_FILE = 0x16;
        int DATA_TYPE_IMAGE = 0x36;

        int MSG_DATA_BASE = 2000;
        int MSG_DATA_REQUEST = 2001;
        int MSG_DATA_EXTRA = 2002;

        int MSG_TYPE_VOICE = 111;
        int MSG_TYPE_TEXT = 114;
        int MSG_TYPE_ACK = 202;
        int MSG_TYPE_LOCATION = 301;
        int MSG_TYPE_CONTROL = 303;

        int PUSH_CHANNEL_A = 2073;
        int PUSH_CHANNEL_B = 2070;
        int PUSH_CHANNEL_C = 2076;
        int PUSH_CHANNEL_D = 2071;
        int PUSH_CHANNEL_E = 2075;
        int PUSH_CHANNEL_F = 2074;
        int PUSH_CHANNEL_G = 2072;

        int PUSH_SYNC_REQUEST = 2050;
        int PUSH_SYNC_RESULT = 2051;
        /**
         * Written in hex unlike its decimal neighbours; 0x829 is 2089.
         */
        int PUSH_STATE_SYNC = 0x829;
        int PUSH_ROOM_JOIN = 2060;

    }

    void addBusinessMessageListener(BusinessMessage listener);

    void removeBusinessMessageListener(BusinessMessage listener);

    void addDPushListener(DPushListener listener);

    void removeDPushListener(DPushListener listener);

    void addTPushListener(TPushListener listener);

    void removeTPushListener(TPushListener listener);

    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    void subscribe(BusinessRequest<?> request);

    void unsubscribe(BusinessRequest<?> request);

    /**
     * Through the proxy, each send overload returns null instead of a BigInteger when no
     * implementation is loaded.
     */
    BigInteger send(MsgType cmd, Message msg);

    BigInteger send(int type, Message msg);

    BigInteger sendBinary(int type, BinaryMsg msg);

    BigInteger sendBytes(int type, byte[] msg);

    void init();

    void reset();

    void stop();

    void clear();

    void flush();

    void connect();

    void disconnect();

    boolean isConnected();

    boolean isReady();

    void pause();

    void resume();

    void destroy();

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    boolean isRunning();

    void handleIntent(Intent intent);

    void setTag(String type);

    String getConfig(Context context, String key);

    void setRecording(boolean recording);

    void setPaused(boolean paused);

    /**
     * Through the proxy this returns null when no implementation is registered.
     */
    ConnectionState getState();

    void setState(ConnectionState state);


}
