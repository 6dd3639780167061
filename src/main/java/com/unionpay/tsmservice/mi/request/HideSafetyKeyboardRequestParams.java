/*
 * Types the parameters of the hide-safety-keyboard call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class HideSafetyKeyboardRequestParams extends RequestParams {
}
