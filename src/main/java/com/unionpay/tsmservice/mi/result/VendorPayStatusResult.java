/*
 * Stands for the vendor-pay-status result. Its CREATOR builds an empty instance without reading
 * the parcel, and writeToParcel writes nothing, so no data crosses.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's result of one call, read by ParcelResultCallback; it carries no field that the
 * client reads.
 */
public class VendorPayStatusResult implements Parcelable {
    public static final Creator<VendorPayStatusResult> CREATOR = new Creator<VendorPayStatusResult>() {
        @Override
        public VendorPayStatusResult createFromParcel(Parcel in) {
            // Ignores the parcel, which matches the empty writeToParcel.
            return new VendorPayStatusResult();
        }

        @Override
        public VendorPayStatusResult[] newArray(int size) {
            return new VendorPayStatusResult[size];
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
