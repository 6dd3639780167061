/*
 * Sends the mode-setting dialog's close event through Omega.
 */
package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.api.Omega;

import java.util.HashMap;

/** Analytics of the mode-setting dialog. */
public class ModeSettingTracker {
    static final String EVENT_CLOSE = "kf_modesetting_close_ck";

    public static void trackClose() {
        // A new empty map each time: the event carries no attributes.
        Omega.getInstance().trackEvent(EVENT_CLOSE, new HashMap<>());
    }
}
