/*
 * Holds no data: the constructor ignores its parcel and writeToParcel writes nothing. Instances
 * from the service come through the CREATOR that NinePatchInfoCreator supplies.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable sent by the service; it carries no field that the client reads.
 */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    NinePatchInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Returns 0 because it holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
