/*
 * Types the parameters of the get-transaction-details call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class GetTransactionDetailsRequestParams extends RequestParams {
}
