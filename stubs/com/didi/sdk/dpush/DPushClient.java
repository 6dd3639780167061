/* Stand-in for the push SDK's long-connection client behind BusinessApi: there is no push server
 * here, so it keeps the listeners, subscriptions, receivers and connection state it is given and
 * numbers each frame sent, in increasing order, without sending it anywhere. Registered for the
 * service loader in META-INF/services/com.didi.sdk.business.api.facade.BusinessApi. */
package com.didi.sdk.dpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.facade.BusinessApi;
import com.didi.sdk.business.api.facade.BusinessMessage;
import com.didi.sdk.business.api.facade.BusinessRequest;
import com.didi.sdk.business.api.facade.ConnectionState;
import com.didi.sdk.business.api.facade.PushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class DPushClient implements BusinessApi {

    private final Set<BusinessMessage> businessListeners = new CopyOnWriteArraySet<>();
    private final Set<DPushListener> dPushListeners = new CopyOnWriteArraySet<>();
    private final Set<TPushListener> tPushListeners = new CopyOnWriteArraySet<>();
    private final Set<PushListener> pushListeners = new CopyOnWriteArraySet<>();
    private final Set<BusinessRequest<?>> subscriptions = new CopyOnWriteArraySet<>();
    private final Set<BroadcastReceiver> receivers = new CopyOnWriteArraySet<>();
    private final AtomicLong lastMsgId = new AtomicLong();
    private volatile ConnectionState state = ConnectionState.IDLE;
    private volatile boolean paused;

    @Override public void addBusinessMessageListener(BusinessMessage listener) { businessListeners.add(listener); }
    @Override public void removeBusinessMessageListener(BusinessMessage listener) { businessListeners.remove(listener); }
    @Override public void addDPushListener(DPushListener listener) { dPushListeners.add(listener); }
    @Override public void removeDPushListener(DPushListener listener) { dPushListeners.remove(listener); }
    @Override public void addTPushListener(TPushListener listener) { tPushListeners.add(listener); }
    @Override public void removeTPushListener(TPushListener listener) { tPushListeners.remove(listener); }
    @Override public void addPushListener(PushListener listener) { pushListeners.add(listener); }
    @Override public void removePushListener(PushListener listener) { pushListeners.remove(listener); }
    @Override public void subscribe(BusinessRequest<?> request) { subscriptions.add(request); }
    @Override public void unsubscribe(BusinessRequest<?> request) { subscriptions.remove(request); }
    @Override public void registerReceiver(BroadcastReceiver receiver) { receivers.add(receiver); }
    @Override public void unregisterReceiver(BroadcastReceiver receiver) { receivers.remove(receiver); }

    @Override
    public BigInteger send(MsgType cmd, Message msg) {
        return send(cmd.getValue(), msg);
    }

    @Override
    public BigInteger send(int type, Message msg) {
        return sendBytes(type, msg.encode());
    }

    @Override
    public BigInteger sendBinary(int type, BinaryMsg msg) {
        return sendBytes(type, msg.encode());
    }

    /** Numbers the frame; with no server it goes no further. */
    @Override
    public BigInteger sendBytes(int type, byte[] msg) {
        return BigInteger.valueOf(lastMsgId.incrementAndGet());
    }

    @Override public void init() { if (state == ConnectionState.IDLE) state = ConnectionState.PREPARE; }
    @Override public void connect() { state = ConnectionState.START; }
    @Override public void disconnect() { state = ConnectionState.STOP; }
    @Override public void stop() { state = ConnectionState.STOP; }
    @Override public void reset() { state = ConnectionState.IDLE; paused = false; }
    @Override public void pause() { paused = true; }
    @Override public void setPaused(boolean paused) { this.paused = paused; }

    @Override
    public void resume() {
        paused = false;
        if (isConnected()) state = ConnectionState.RESUME;
    }

    @Override
    public void clear() {
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        businessListeners.clear();
        dPushListeners.clear();
        tPushListeners.clear();
        pushListeners.clear();
        subscriptions.clear();
        receivers.clear();
        state = ConnectionState.STOP;
    }

    @Override public boolean isConnected() { return state == ConnectionState.START || state == ConnectionState.RESUME; }
    @Override public boolean isReady() { return isConnected() && !paused; }
    @Override public boolean isRunning() { return state != ConnectionState.IDLE && state != ConnectionState.STOP; }
    @Override public ConnectionState getState() { return state; }
    @Override public void setState(ConnectionState state) { this.state = state; }

    // Nothing is queued, recorded, tagged or configured without a server.
    @Override public void flush() { }
    @Override public void setRecording(boolean recording) { }
    @Override public void setTag(String type) { }
    @Override public void handleIntent(Intent intent) { }
    @Override public String getConfig(Context context, String key) { return null; }
}
