/*
 * Builds a listen-mode request from the user's common params and the method name, hands it to
 * NetClient, and relays the outcome to the caller's callback.
 */
package com.didi.sdk.business.core.modesettings.api;

import com.didi.sdk.business.api.UserStore;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

/** The listen-mode requests, on the driver api. */
public class ModeSettingApi {
    static final String API_LOAD_CONFIG = "getListenModeConfig";

    /** Loads the listen-mode config; the answer reaches the callback as a ListenModeResponse. */
    public void loadConfig(NetRequestCallback<? super ListenModeResponse> callback) {
        // Only params and method are set; url, host and the rest keep the builder's defaults.
        NetRequest request = new NetRequest.Builder()
                .params(UserStore.getInstance().getParams())
                .method(API_LOAD_CONFIG)
                .build();
        // NetClient parses the answer into the type its callback names
        NetClient.getInstance().send(request, new NetRequestCallback<ListenModeResponse>() {
            // This anonymous class names ListenModeResponse as its own type argument, which
            // NetClient reads by reflection; a caller's callback declared with a supertype, or
            // with none, would only get the bare envelope parsed.
            @Override
            public void onReceiveResponse(String id, ListenModeResponse response) {
                // Both results reach the caller on whatever thread NetClient delivers them.
                callback.onReceiveResponse(id, response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                callback.onReceiveError(id, response);
            }
        });
    }
}
