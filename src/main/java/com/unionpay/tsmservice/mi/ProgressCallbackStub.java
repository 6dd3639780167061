/*
 * Receives progress reports from the service over binder. The other side writes the descriptor and
 * an int under transaction 1, and onTransact reads them back and calls onProgress on this object.
 * Subclasses supply onProgress.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of ProgressCallbackProxy: a binder that turns transaction 1 back into
 * onProgress on this object.
 */
public abstract class ProgressCallbackStub extends Binder implements TsmProgressCallback {

    static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmProgressCallback";

    static final int TRANSACTION_ON_PROGRESS = 1;

    public ProgressCallbackStub() {
        // Registers this object under the descriptor, so a caller in the same process that asks
        // queryLocalInterface gets this object directly rather than a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local fallback the proxy uses when the remote side does not handle a call.
     */
    public static TsmProgressCallback getDefaultImpl() {
        return ProgressCallbackProxy.defaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Any other code, such as the descriptor query, goes to Binder's own handling.
        if (code != TRANSACTION_ON_PROGRESS) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different descriptor, before any
        // payload is read.
        data.enforceInterface(DESCRIPTOR);
        onProgress(data.readInt());
        // Lets the caller's readException see that the call succeeded.
        reply.writeNoException();
        return true;
    }
}
