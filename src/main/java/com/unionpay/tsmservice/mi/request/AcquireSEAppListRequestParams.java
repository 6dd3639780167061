/*
 * Types the parameters of the acquire-SE-app-list call and adds nothing to RequestParams.
 */
package com.unionpay.tsmservice.mi.request;

public class AcquireSEAppListRequestParams extends RequestParams {
}
