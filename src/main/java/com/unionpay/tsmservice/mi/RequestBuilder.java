/*
 * Collects the settings for one service request through chained setters and copies them into a new
 * Request when build() is called. Each setter stores its argument and returns the same builder, so
 * the setters can be called in any order before build(). build() assigns field by field, so the
 * JSONObject and callback references are shared with the Request. Calling a setter after build()
 * does not change a Request that was already built.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

public final class RequestBuilder {

    private int type;

    private RequestParams requestParams;

    /**
     * Stays -1 unless useLegacyMode() sets it to 111. build() passes the value on unchanged.
     */
    private int mode = -1;

    private Context context;

    private KeyboardListener listener;

    private ResultCallback callback;

    private TsmProgressCallback progressCallback;

    private JSONObject payload;
    
    private JSONObject extras;

    private int timeout = 1000;
    
    private TsmObserver observer;

    /**
     * The constructor is private, so create() is the way to obtain a builder.
     */
    private RequestBuilder() {
    }

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public final RequestBuilder useLegacyMode() {
        mode = 111;
        return this;
    }

    public final RequestBuilder setPayload(JSONObject payload) {
        this.payload = payload;
        return this;
    }

    public final Request build() {
        Request request = new Request();
        request.mode = mode;
        request.context = context;
        request.listener = listener;
        request.progressCallback = progressCallback;
        request.payload = payload;
        request.extras = extras;
        request.observer = observer;
        request.timeout = timeout;
        request.type = type;
        request.requestParams = requestParams;
        request.callback = callback;
        return request;
    }

    public final RequestBuilder setProgressCallback(TsmProgressCallback callback) {
        progressCallback = callback;
        return this;
    }

    public final RequestBuilder setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }
    
    public final RequestBuilder setObserver(TsmObserver observer) {
        this.observer = observer;
        return this;
    }
    
    public final RequestBuilder setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }
}
