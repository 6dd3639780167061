package com.didi.sdk.business.api;

/**
 * What instant messaging takes from the business side.
 */
public interface IMServiceProvider {

    /** The order that an IM session belongs to. */
    interface IMOrder {
    }
}
