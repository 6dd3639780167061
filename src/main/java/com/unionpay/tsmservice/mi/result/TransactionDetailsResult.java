/*
 * Stands for the transaction-details result. Its CREATOR returns an empty instance without reading
 * the parcel, and writeToParcel writes nothing, so no fields cross either way.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's result of one call, read by ParcelResultCallback; it carries no field that the
 * client reads.
 */
public class TransactionDetailsResult implements Parcelable {
    public static final Creator<TransactionDetailsResult> CREATOR = new Creator<TransactionDetailsResult>() {
        @Override
        public TransactionDetailsResult createFromParcel(Parcel in) {
            // The parcel is never read, which mirrors writeToParcel writing nothing.
            return new TransactionDetailsResult();
        }

        @Override
        public TransactionDetailsResult[] newArray(int size) {
            return new TransactionDetailsResult[size];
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
