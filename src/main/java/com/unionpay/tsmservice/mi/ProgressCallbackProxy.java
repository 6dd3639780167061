package com.unionpay.tsmservice.mi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ProgressCallbackProxy  implements TsmProgressCallback {
    
    public static  TsmProgressCallback defaultImpl;

    ProgressCallbackProxy(IBinder binder) {
        remote = binder;
    }

    private IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onProgress(int progress) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must equal the descriptor the receiving side checks, or the call is not
            // accepted.
            data.writeInterfaceToken(ProgressCallbackStub.DESCRIPTOR);
            data.writeInt(progress);
            // Flag 0 makes the call synchronous, so it blocks until the remote returns. If the code
            // is not handled and a default implementation exists, that runs locally instead.
            // Otherwise readException rethrows any exception sent back.
            if (!remote.transact(ProgressCallbackStub.TRANSACTION_ON_PROGRESS, data, reply, 0x0)
                    && ProgressCallbackStub.getDefaultImpl() != null) {
                ProgressCallbackStub.getDefaultImpl().onProgress(progress);
            } else {
                reply.readException();
            }
        } finally {
            // Recycled in finally so both pooled Parcels are returned even when the call throws.
            reply.recycle();
            data.recycle();
        }
    }
}
