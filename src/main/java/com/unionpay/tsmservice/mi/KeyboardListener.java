package com.unionpay.tsmservice.mi;

/**
 * Listener handed to the service with a safety-keyboard request.
 */
public interface KeyboardListener {
}
