/*
 * Stands for the add-card result. Its CREATOR yields an empty instance and writeToParcel writes
 * nothing, so the parcel carries no fields either way.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's result of one call, read by ParcelResultCallback; it carries no field that the
 * client reads.
 */
public class AddCardResult implements Parcelable {
    public static final Creator<AddCardResult> CREATOR = new Creator<AddCardResult>() {
        @Override
        public AddCardResult createFromParcel(Parcel in) {
            // Ignores the parcel, which matches the empty writeToParcel.
            return new AddCardResult();
        }

        @Override
        public AddCardResult[] newArray(int size) {
            return new AddCardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
