/*
 * Holds the common-address answer: the switch state and the list of addresses, which has no
 * default and may be null.
 */
package com.sdk.poibase.model.common;

import java.util.ArrayList;

/**
 * The user's common addresses and whether the home/company switch is on.
 */
public class RpcCommon {
    /** 1 = on. */
    public int homeCompanySwitch;
    public ArrayList<RpcCommonPoi> commonAddresses;
}
