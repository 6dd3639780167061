/*
 * Holds only the Provider interface that PayManager reads; the private constructor keeps PayParams
 * itself from being instantiated.
 */
package com.didi.sdk.business.api;

/** The params the pay module asks the app for. */
public final class PayParams {
    private PayParams() {
    }

    /** Answers the pay module's questions when it asks, so each answer is current then. */
    public interface Provider {
        int getEnv();

        String getPayHost();

        String getAppId();

        String getChannelCode();
    }
}
