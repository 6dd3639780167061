/*
 * Declares the listener that ToggleManager calls with the toggle's state, read again after each
 * change.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote toggles (Apollo): the change callback.
 */
public interface ToggleApi {

    /** Told the toggle's new state each time it changes. */
    interface ChangeListener {
        void onChange(IToggle toggle);
    }
}
