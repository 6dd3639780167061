/*
 * Declares the listener that ToggleServiceManager wraps, which is called when a toggle changes.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote toggles (Apollo): the change listener of {@link ToggleServiceManager}.
 */
public interface ToggleServiceProvider {

    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
