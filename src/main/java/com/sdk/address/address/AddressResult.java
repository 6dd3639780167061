/*
 * An immutable holder for one result code; the constructor does not check the code against the
 * listed values.
 */
package com.sdk.address.address;

/**
 * The outcome of an address page: 1 = both addresses there, 2 = no param, 5 = no current address,
 * 8 = no target address.
 */
public class AddressResult {
    public final int code;

    public AddressResult(int code) {
        this.code = code;
    }
}
