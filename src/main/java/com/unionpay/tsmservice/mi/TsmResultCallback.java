/*
 * Binder interface whose single method delivers two strings, an integer status and a Bundle per
 * call.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface TsmResultCallback extends IInterface {


    public void onResult(String url, String responseName, int status, Bundle result) throws RemoteException ;

    
}
