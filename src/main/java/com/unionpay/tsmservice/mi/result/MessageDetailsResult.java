/*
 * Stands for the message-details result. Its CREATOR builds an empty instance without reading the
 * parcel, and writeToParcel writes nothing, so no data crosses.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's result of one call, read by ParcelResultCallback; it carries no field that the
 * client reads.
 */
public class MessageDetailsResult implements Parcelable {
    public static final Creator<MessageDetailsResult> CREATOR = new Creator<MessageDetailsResult>() {
        @Override
        public MessageDetailsResult createFromParcel(Parcel in) {
            // The parcel is never read, which matches writeToParcel writing nothing.
            return new MessageDetailsResult();
        }

        @Override
        public MessageDetailsResult[] newArray(int size) {
            return new MessageDetailsResult[size];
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
