/*
 * Holds one service call: its type, parameters, mode, context, listeners and callbacks, JSON
 * payload and extras, timeout and observer. The constructor and fields are package-private, so
 * only code in this package can create and fill it.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

/**
 * One request to the service, as RequestBuilder.build fills it.
 */
public final class Request {
    int type;
    RequestParams requestParams;
    int mode;
    Context context;
    KeyboardListener listener;
    ResultCallback callback;
    TsmProgressCallback progressCallback;
    JSONObject payload;
    JSONObject extras;
    int timeout;
    TsmObserver observer;

    Request() {
    }
}
