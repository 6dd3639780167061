/*
 * Declares the two ways the service ends a request. Either one may throw RemoteException once the
 * binder on the other side is gone.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives the service's answer to one request: a result bundle, or an error code and text.
 */
public interface ResultCallback extends IInterface {

    void onResult(Bundle result) throws RemoteException;

    void onError(String errorCode, String errorDesc) throws RemoteException;
}
