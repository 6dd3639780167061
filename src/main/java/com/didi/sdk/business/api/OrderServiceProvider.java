/*
 * Declares the base order contract, through which business modules read an order's service type
 * and order state.
 */
package com.didi.sdk.business.api;

/**
 * What the order service takes from the business side.
 */
public interface OrderServiceProvider {

    /** The base order contract. */
    interface Order {
        int getServiceType();

        int getOrderState();
    }
}
