package com.didi.sdk.business.api.facade;

/**
 * A listener of pushes on the long connection.
 */
public interface PushListener {
}
