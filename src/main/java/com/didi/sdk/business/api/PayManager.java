package com.didi.sdk.business.api;

/** Keeps the app's pay params provider for the pay module. */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    private volatile PayParams.Provider provider;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the provider registered before. */
    public void register(PayParams.Provider provider) {
        this.provider = provider;
    }

    /** The registered provider, or null before the app registers one. */
    public PayParams.Provider getProvider() {
        return provider;
    }
}
