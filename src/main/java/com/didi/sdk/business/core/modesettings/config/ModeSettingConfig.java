/*
 * Reads the remote toggle that gates the mode-setting module.
 */
package com.didi.sdk.business.core.modesettings.config;

import com.didi.sdk.business.api.ToggleManager;

/** The mode-setting module's remote config. */
public class ModeSettingConfig {
    /** Whether mode settings are on (the remote toggle kfdriver_mode_setting). */
    public static class Switch {
        static final String TOGGLE = "kfdriver_mode_setting";

        public static boolean isEnabled() {
            // Asks ToggleManager for the toggle with a null second argument on every call and
            // returns allow(); nothing is cached here.
            return ToggleManager.instance().getToggle(TOGGLE, null).allow();
        }
    }
}
