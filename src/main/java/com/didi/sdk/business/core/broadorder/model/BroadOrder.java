/*
 * Carries one offered order's id, type, phone number, spoken texts and decision wait as public
 * mutable fields, with getters for the id and the phone number.
 */
package com.didi.sdk.business.core.broadorder.model;

import java.io.Serializable;

/**
 * An order offered to the driver, as the broad-order module hands it to the order cards (in an
 * intent extra, hence Serializable).
 */
public class BroadOrder implements Serializable {
    /**
     * Fixed version id, which Java serialization checks when an order is read back from an intent.
     */
    private static final long serialVersionUID = 1L;

    public int orderType;
    public String mOrderId;
    public String mPhoneNumber;
    /** Spoken when the order shows; the card shows it too. */
    public String mPlayTxt;
    /** Spoken when the driver has the order. */
    public String mConfirmPlayTxt;
    /** Seconds to decide (0: the card's default), and the server's words for that wait. */
    public int mTWait;
    public String mTWaitDesc;

    public String getOrderId() {
        return mOrderId;
    }

    /** The passenger's number. */
    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
