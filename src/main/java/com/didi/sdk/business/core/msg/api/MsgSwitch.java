/*
 * Service-provider interface for the message switch. A provider supplies a Toggle whose setEnabled
 * forwards to applyEnabled and returns its result.
 */
package com.didi.sdk.business.core.msg.api;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

@ServiceProviderInterface
public interface MsgSwitch {
    Toggle getToggle();

    abstract class Toggle {
        public abstract boolean applyEnabled(boolean enabled);
        public boolean setEnabled(boolean enabled) {
            return applyEnabled(enabled);
        }
    }
}
