/*
 * A checked exception carrying only a message, thrown when an address param fails validation.
 */
package com.sdk.address.address;

/**
 * An address parameter that a request cannot be made with.
 */
public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
