/*
 * Types the parameters of the PIN request call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class PinRequestRequestParams extends RequestParams {
}
