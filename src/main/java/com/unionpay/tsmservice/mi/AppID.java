/*
 * A Parcelable pair of string identifiers that can be passed across a Binder call. writeToParcel
 * writes appId and then appKey, and the Parcel constructor reads them back in that same order, so
 * the two must stay in step.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
    /**
     * Both fields start as empty strings, but the two-argument constructor and the setters store
     * whatever they are given, including null.
     */
    String appId = "";
    String appKey = "";

    public static final Parcelable.Creator CREATOR = new AppIdCreator();

    public AppID(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public AppID(Parcel in) {
        appId = in.readString();
        appKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String newAppKey) {
        appKey = newAppKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String newAppId) {
        appId = newAppId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appKey);
    }
}
