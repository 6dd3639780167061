/*
 * Types the parameters of the card-list-status-changed call and adds no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class CardListStatusChangedRequestParams extends RequestParams {
}
