/*
 * Types the parameters of the online-payment-verify call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class OnlinePaymentVerifyRequestParams extends RequestParams {
}
