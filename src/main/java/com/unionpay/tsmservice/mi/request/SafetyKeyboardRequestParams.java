/*
 * Types the parameters of the safety-keyboard call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class SafetyKeyboardRequestParams extends RequestParams {
}
