package com.didi.sdk.business.api.facade;

/**
 * A callback for the result of an API, of type T.
 */
public interface ApiCallback<T> {
}
