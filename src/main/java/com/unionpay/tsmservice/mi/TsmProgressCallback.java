/*
 * Binder interface with one method that reports an integer progress value and may throw
 * RemoteException.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

public interface TsmProgressCallback extends IInterface{
    
    /**
     * [cn] 进度回调
     * [en] progress changed
     */
    public void onProgress(int progress)  throws RemoteException ;
}
