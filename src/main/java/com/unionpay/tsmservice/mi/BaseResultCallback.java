/*
 * Makes a ResultCallback its own binder, so a subclass only has to implement onResult and onError,
 * and the object itself is what reaches the service.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder side of a ResultCallback: the object the service is handed and calls back.
 */
abstract class BaseResultCallback extends Binder implements ResultCallback {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
