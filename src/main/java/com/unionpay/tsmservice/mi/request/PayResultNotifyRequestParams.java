/*
 * Types the parameters of the pay-result-notify call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class PayResultNotifyRequestParams extends RequestParams {
}
