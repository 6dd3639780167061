package com.didi.sdk.business.api.facade;

/**
 * Carries the type of a message body: create it as {@code new MessageBodyType<Body>() {}} and
 * TypeResolver.resolve reads Body from it.
 */
public abstract class MessageBodyType<T> {
}
