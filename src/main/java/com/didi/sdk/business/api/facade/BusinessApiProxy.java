/*
 * Singleton that forwards every BusinessApi call to one implementation, looked up once when the
 * instance is built. When none is found, calls degrade instead of failing: void methods do
 * nothing, boolean queries return false, and object results (getState, the send overloads,
 * getConfig) return null. Callers therefore cannot tell a missing implementation from a real false
 * or null answer.
 */
package com.didi.sdk.business.api.facade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.didichuxing.foundation.service.ServiceLoader;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class BusinessApiProxy implements BusinessApi {

    /**
     * The holder class delays creating the instance until getInstance first touches it; JVM class
     * initialization makes sure that creation happens once, even with concurrent callers.
     */
    private static final class Holder {

        static final BusinessApiProxy INSTANCE = new BusinessApiProxy();
    }

    // Implementation found by the service loader; every call is a no-op when none is registered.
    private final BusinessApi delegate;

    private BusinessApiProxy() {
        // The lookup runs only here; because delegate is final, a provider that becomes available
        // after the first getInstance call is never picked up.
        delegate = ServiceLoader.load(BusinessApi.class).get();
    }

    public static final BusinessApiProxy getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final void setState(ConnectionState state) {
        if (delegate != null) {
            delegate.setState(state);
        }
    }

    @Override
    public final ConnectionState getState() {
        // Null means either that nothing is loaded or that the implementation itself reported no
        // state.
        return delegate != null ? delegate.getState() : null;
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final void setRecording(boolean recording) {
        if (delegate != null) {
            delegate.setRecording(recording);
        }
    }

    @Override
    public final void setPaused(boolean paused) {
        if (delegate != null) {
            delegate.setPaused(paused);
        }
    }

    @Override
    public final void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public final boolean isReady() {
        // Short-circuits to false without a delegate, so callers that wait for isReady never
        // proceed.
        return delegate != null && delegate.isReady();
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public final void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public final void addBusinessMessageListener(BusinessMessage listener) {
        // Without a delegate the listener is not stored anywhere, so it will never receive
        // messages.
        if (delegate != null) {
            delegate.addBusinessMessageListener(listener);
        }
    }

    @Override
    public final void removeBusinessMessageListener(BusinessMessage listener) {
        if (delegate != null) {
            delegate.removeBusinessMessageListener(listener);
        }
    }

    @Override
    public final void addDPushListener(DPushListener dPushListener) {
        if (delegate != null) {
            delegate.addDPushListener(dPushListener);
        }
    }

    @Override
    public final void removeDPushListener(DPushListener dPushListener) {
        if (delegate != null) {
            delegate.removeDPushListener(dPushListener);
        }
    }

    @Override
    public final void addTPushListener(TPushListener tPushListener) {
        if (delegate != null) {
            delegate.addTPushListener(tPushListener);
        }
    }

    @Override
    public final void removeTPushListener(TPushListener tPushListener) {
        if (delegate != null) {
            delegate.removeTPushListener(tPushListener);
        }
    }

    @Override
    public final void addPushListener(PushListener pushListener) {
        if (delegate != null) {
            delegate.addPushListener(pushListener);
        }
    }

    @Override
    public final void removePushListener(PushListener pushListener) {
        if (delegate != null) {
            delegate.removePushListener(pushListener);
        }
    }

    @Override
    public final void subscribe(BusinessRequest<?> businessRequest) {
        // Without a delegate the request is dropped, not queued for later.
        if (delegate != null) {
            delegate.subscribe(businessRequest);
        }
    }

    @Override
    public final void unsubscribe(BusinessRequest<?> businessRequest) {
        if (delegate != null) {
            delegate.unsubscribe(businessRequest);
        }
    }

    @Override
    public final BigInteger send(MsgType cmd, Message message) {
        // Returns null instead of an id when nothing is loaded; callers that use the BigInteger
        // must check for null.
        return delegate != null ? delegate.send(cmd, message) : null;
    }

    @Override
    public final BigInteger send(int cmd, Message message) {
        // Same as the MsgType overload, but the type is a raw int such as a Codes value.
        return delegate != null ? delegate.send(cmd, message) : null;
    }

    @Override
    public final BigInteger sendBinary(int type, BinaryMsg msg) {
        // Follows the same rule of returning null when no delegate exists.
        return delegate != null ? delegate.sendBinary(type, msg) : null;
    }

    @Override
    public final BigInteger sendBytes(int type, byte[] msg) {
        // The byte array is handed over unchanged; the result is null when nothing is loaded.
        return delegate != null ? delegate.sendBytes(type, msg) : null;
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final boolean isConnected() {
        // Returns false both when the connection is down and when no implementation exists.
        return delegate != null && delegate.isConnected();
    }

    @Override
    public final void init() {
        // Calling init does not retry the lookup; the delegate chosen at construction stays in
        // place.
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public final void clear() {
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.registerReceiver(receiver);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(receiver);
        }
    }

    @Override
    public final boolean isRunning() {
        // Returns false when no implementation exists, the same as a stopped one.
        return delegate != null && delegate.isRunning();
    }

    @Override
    public final void handleIntent(Intent intent) {
        // The intent is ignored when nothing is loaded.
        if (delegate != null) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public final void setTag(String tag) {
        if (delegate != null) {
            delegate.setTag(tag);
        }
    }

    @Override
    public final String getConfig(Context context, String key) {
        // Returns null for every key when no implementation exists, so any default must come from
        // the caller.
        return delegate != null ? delegate.getConfig(context, key) : null;
    }
}
