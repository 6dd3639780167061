/*
 * Reads Apollo toggles by name with a default state, through one shared instance obtained from
 * instance().
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Reads a remote toggle (Apollo) and subscribes the listener to its changes.
 */
public class ToggleManager {
    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager instance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, ToggleApi.ChangeListener listener) {
        // Without a default argument, the toggle falls back to false.
        return getToggle(name, false, listener);
    }

    /** The toggle now; a listener, if given, gets it again after each change. */
    public IToggle getToggle(String name, boolean defaultAllow, ToggleApi.ChangeListener listener) {
        if (listener != null) {
            // On each change the listener receives a freshly read toggle rather than a stored one.
            // Every call that passes a listener registers it again.
            ApolloSdk.addToggleListener(name, () -> listener.onChange(ApolloSdk.getToggle(name, defaultAllow)));
        }
        return ApolloSdk.getToggle(name, defaultAllow);
    }
}
