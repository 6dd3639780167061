/*
 * Types the parameters of the add-card-to-vendor-pay call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class AddCardToVendorPayRequestParams extends RequestParams {
}
