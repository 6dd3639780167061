/*
 * Types the parameters of the encrypt-data call and adds no fields to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class EncryptDataRequestParams extends RequestParams {
}
