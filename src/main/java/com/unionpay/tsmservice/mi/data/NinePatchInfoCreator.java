/*
 * Parcelable creator for NinePatchInfo, where createFromParcel delegates to the NinePatchInfo
 * constructor that reads its fields from the parcel.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel source) {
            return readNinePatchInfo(source);
        }

        public final NinePatchInfo readNinePatchInfo(Parcel source) {
            return new NinePatchInfo(source);
        }

        public final NinePatchInfo[] newNinePatchInfoArray(int size) {
            return new NinePatchInfo[size];
        }

        /**
         * The array returned here is typed NinePatchInfo[] even though the raw interface signature
         * only promises Object[].
         */
        @Override
        public final Object[] newArray(int size) {
            return newNinePatchInfoArray(size);
        }
    }
