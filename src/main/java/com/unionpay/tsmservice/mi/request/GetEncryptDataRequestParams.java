/*
 * Types the parameters of the get-encrypt-data call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class GetEncryptDataRequestParams extends RequestParams {
}
