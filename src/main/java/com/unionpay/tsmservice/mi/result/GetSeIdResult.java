/*
 * Stands for the get-SE-id result. Its CREATOR yields a blank instance and writeToParcel writes
 * nothing, so the parcel carries no fields.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's result of one call, read by ParcelResultCallback; it carries no field that the
 * client reads.
 */
public class GetSeIdResult implements Parcelable {
    public static final Creator<GetSeIdResult> CREATOR = new Creator<GetSeIdResult>() {
        @Override
        public GetSeIdResult createFromParcel(Parcel in) {
            // Ignores the parcel, which matches writeToParcel writing nothing.
            return new GetSeIdResult();
        }

        @Override
        public GetSeIdResult[] newArray(int size) {
            return new GetSeIdResult[size];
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
