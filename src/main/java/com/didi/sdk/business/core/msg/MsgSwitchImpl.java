/*
 * Hands out one Toggle instance whose enabled flag starts true and changes only through
 * applyEnabled.
 */
package com.didi.sdk.business.core.msg;

import com.didi.sdk.business.core.msg.api.MsgSwitch;

/**
 * The message centre's switch: its toggle keeps whether the message centre is enabled (it is at
 * first). Registered for the ServiceLoader in META-INF/services/com.didi.sdk.business.core.msg.api.MsgSwitch.
 */
public final class MsgSwitchImpl implements MsgSwitch {

    private final Toggle toggle = new Toggle() {
        private boolean enabled = true;

        /** Applies the flag; true when that changed it. */
        @Override
        public synchronized boolean applyEnabled(boolean enabled) {
            // synchronized makes the compare and the write one step: from true,
            // applyEnabled(false) returns true, and a second applyEnabled(false) returns false.
            boolean changed = this.enabled != enabled;
            this.enabled = enabled;
            return changed;
        }
    };

    @Override
    public Toggle getToggle() {
        // Always the same instance, so every caller sees one flag.
        return toggle;
    }
}
