package com.didi.sdk.business.api.facade;

/**
 * A listener of business messages on the long connection.
 */
public interface BusinessMessage {
}
