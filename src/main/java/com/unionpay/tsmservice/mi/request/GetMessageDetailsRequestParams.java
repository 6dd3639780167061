/*
 * Types the parameters of the get-message-details call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class GetMessageDetailsRequestParams extends RequestParams {
}
