/*
 * Rebuilds MessageDetail objects for Android's Parcelable machinery, and createFromParcel hands
 * the parcel to the MessageDetail constructor that reads it.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel source) {
            return readMessageDetail(source);
        }

        public final MessageDetail readMessageDetail(Parcel source) {
            return new MessageDetail(source);
        }

        public final MessageDetail[] newMessageDetailArray(int size) {
            return new MessageDetail[size];
        }

        /**
         * The Creator interface is used raw, so this returns Object[] while actually building a
         * MessageDetail array of the requested size.
         */
        @Override
        public final Object[] newArray(int size) {
            return newMessageDetailArray(size);
        }
    }
