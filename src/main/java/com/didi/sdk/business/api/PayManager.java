/*
 * Holds the app's PayParams.Provider and, on each register, installs a ParamProvider into the pay
 * module's CommonParams. That ParamProvider reads the token from LoginStore and the four pay
 * params from the provider each time it is asked. Later changes to the login or to the provider's
 * answers therefore reach the next request without registering again.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.kf.universal.base.params.CommonParams;
import com.kf.universal.base.params.spi.ParamProvider;

import java.util.HashMap;

/** Keeps the app's pay params provider and hands its params on to the pay module. */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    /**
     * volatile so that a provider registered on one thread is seen by getProvider on another.
     */
    private volatile PayParams.Provider provider;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the provider registered before. The pay module's common params then carry the
     * signed-in driver's token and the provider's answers, read at each request.
     */
    public void register(PayParams.Provider provider) {
        this.provider = provider;
        CommonParams.getInstance().registerParamProvider(new ParamProvider() {
            @Override
            public String getToken(Context context) {
                return LoginStore.getInstance().getToken();
            }

            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // This provider is the register argument, not the field, so each installed
                // ParamProvider stays bound to the provider it was registered with.
                params.put("env", provider.getEnv());
                params.put("pay_host", provider.getPayHost());
                params.put("app_id", provider.getAppId());
                params.put("channel_code", provider.getChannelCode());
                return params;
            }
        });
    }

    /** The registered provider, or null before the app registers one. */
    public PayParams.Provider getProvider() {
        return provider;
    }
}
