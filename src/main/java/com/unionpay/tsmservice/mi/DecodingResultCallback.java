/*
 * Wraps a ResultCallback so that a non-empty "result" string is passed through
 * TsmObserver.decodeResult, Base64-decoded and rewritten as text in Constants.CHARSET before it
 * reaches the wrapped callback. Each forwarded result bundle is tagged with the interfaceId given
 * at construction, and errors pass through untouched.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.Constants;

final class DecodingResultCallback extends BaseResultCallback {
    final TsmObserver observer;

    private ResultCallback callback;
    private int interfaceId;

    DecodingResultCallback(TsmObserver observer, ResultCallback callback,
            int interfaceId) {
        this.observer = observer;

        this.callback = callback;

        this.interfaceId = interfaceId;
    }

    /**
     * Drops the bundle when no callback was supplied; otherwise it stamps the bundle with
     * interfaceId, changing the caller's bundle in place.
     */
    private void forwardToCallback(Bundle data) throws RemoteException {
        if (callback != null) {
            data.putInt("interfaceId", interfaceId);
            callback.onResult(data);
        }
    }

    @Override
    public final void onResult(Bundle data) throws RemoteException {
        String result = data.getString("result");
        // A null or empty result has nothing to decode, so the bundle goes on as received.
        if (TextUtils.isEmpty(result)) {
            forwardToCallback(data);

        } else {
            byte[] decoded = Base64.decode(TsmObserver.decodeResult(result),
                    Base64.DEFAULT);

            // overwrite decoded result
            data.putString("result", new String(decoded, Constants.CHARSET));

            // forward to callback
            forwardToCallback(data);
        }
    }

    @Override
    public final void onError(String errorCode, String errorDesc)
            throws RemoteException {
        if (callback != null) {
            callback.onError(errorCode, errorDesc);
        }
    }
}
