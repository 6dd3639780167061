/*
 * Types the parameters of the get-vendor-pay-status call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class GetVendorPayStatusRequestParams extends RequestParams {
}
