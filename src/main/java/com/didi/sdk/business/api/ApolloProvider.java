/*
 * One shared instance whose getToggle passes the name and listener straight to
 * ToggleManager.instance() and returns that toggle unchanged.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote toggles (Apollo) with a change callback; served by {@link ToggleManager}.
 */
public class ApolloProvider {
    private static final ApolloProvider INSTANCE = new ApolloProvider();

    public static ApolloProvider getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, ToggleApi.ChangeListener listener) {
        return ToggleManager.instance().getToggle(name, listener);
    }
}
