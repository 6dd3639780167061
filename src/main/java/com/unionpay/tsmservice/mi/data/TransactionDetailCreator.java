/*
 * Parcelable creator that rebuilds TransactionDetail objects by handing the source parcel to the
 * TransactionDetail constructor that reads it.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel source) {
            return readTransactionDetail(source);
        }

        public final TransactionDetail readTransactionDetail(Parcel source) {
            return new TransactionDetail(source);
        }

        public final TransactionDetail[] newTransactionDetailArray(int size) {
            return new TransactionDetail[size];
        }

        /**
         * The raw Creator signature returns Object[], but the array built here has
         * TransactionDetail as its component type, sized exactly as requested.
         */
        @Override
        public final Object[] newArray(int size) {
            return newTransactionDetailArray(size);
        }
    }
