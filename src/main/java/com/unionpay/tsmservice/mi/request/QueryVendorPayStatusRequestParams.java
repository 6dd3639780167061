/*
 * Types the parameters of the query-vendor-pay-status call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class QueryVendorPayStatusRequestParams extends RequestParams {
}
