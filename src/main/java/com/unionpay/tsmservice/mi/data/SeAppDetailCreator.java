/*
 * Recreates SeAppDetail instances from a Parcel by passing the parcel to the SeAppDetail
 * constructor that reads it.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel source) {
            return readSeAppDetail(source);
        }

        public final SeAppDetail readSeAppDetail(Parcel source) {
            return new SeAppDetail(source);
        }

        public final SeAppDetail[] newSeAppDetailArray(int size) {
            return new SeAppDetail[size];
        }

        /**
         * Because the interface is raw, this bridges to newSeAppDetailArray so callers get a real
         * SeAppDetail[] of the requested size.
         */
        @Override
        public final Object[] newArray(int size) {
            return newSeAppDetailArray(size);
        }
    }
