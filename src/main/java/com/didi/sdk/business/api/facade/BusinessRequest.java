package com.didi.sdk.business.api.facade;

/**
 * A subscription on the long connection for messages of type T.
 */
public class BusinessRequest<T> {
}
