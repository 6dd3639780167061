package com.unionpay.tsmservice.mi.request;

/**
 * The common type of the parameters of a service call.
 */
public abstract class RequestParams {
}
