/*
 * Adapts ToggleServiceProvider listeners to ToggleApi listeners and passes toggle reads on to
 * ToggleManager.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote toggles (Apollo) with a default state and a change listener; served by {@link ToggleManager}.
 */
public class ToggleServiceManager {
    private static final ToggleServiceManager INSTANCE = new ToggleServiceManager();

    public static ToggleServiceManager getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name, boolean defaultAllow,
                             ToggleServiceProvider.OnToggleChangedListener listener) {
        // A null listener stays null, so ToggleManager subscribes nothing. Otherwise a method
        // reference wraps the listener as a ToggleApi.ChangeListener.
        return ToggleManager.instance().getToggle(name, defaultAllow,
                listener == null ? null : listener::onToggleChanged);
    }
}
