/*
 * Types the parameters of the clear-encrypt-data call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class ClearEncryptDataRequestParams extends RequestParams {
}
