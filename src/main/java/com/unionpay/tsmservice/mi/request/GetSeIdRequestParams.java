/*
 * Types the parameters of the get-SE-id call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class GetSeIdRequestParams extends RequestParams {
}
