/*
 * Types the parameters of the init call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class InitRequestParams extends RequestParams {
}
