/*
 * Lazily created singleton that looks up a MsgSwitch implementation once through ServiceLoader and
 * forwards getToggle to it.
 */
package com.didi.sdk.business.core.msg.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class MsgSwitchProxy implements MsgSwitch {

    private MsgSwitchProxy() {
    }

    private final MsgSwitch delegate = ServiceLoader.load(MsgSwitch.class)
            .get();

    private static final class InstanceHolder {
        static final MsgSwitchProxy INSTANCE = new MsgSwitchProxy();
    }

    public static final MsgSwitchProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public final MsgSwitch.Toggle getToggle() {
        // This returns null when no delegate was found, so callers must check before calling
        // setEnabled.
        return (null != this.delegate) ? this.delegate.getToggle() : null;
    }


}
