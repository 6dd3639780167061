/*
 * Types the parameters of the cancel-pay call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class CancelPayRequestParams extends RequestParams {
}
