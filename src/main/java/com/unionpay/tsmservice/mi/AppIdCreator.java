/*
 * Rebuilds AppID objects from a parcel so that a binder call can return them.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for AppID.
 */
final class AppIdCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        // Hands the whole parcel to AppID's own constructor.
        return new AppID(source);
    }

    @Override
    public final Object[] newArray(int size) {
        // Used when a typed AppID array is read, and every slot starts out null.
        return new AppID[size];
    }
}
