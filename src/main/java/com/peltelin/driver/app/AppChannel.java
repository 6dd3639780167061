/*
 * Static access to the ship channel that cannot be instantiated. It asks SystemUtil at each call,
 * so it needs SystemUtil to have been initialised.
 */
package com.peltelin.driver.app;

import com.didi.sdk.util.SystemUtil;

/** The channel the app was shipped through: the manifest's "channel" meta-data. */
public final class AppChannel {
    private AppChannel() {
    }

    public static String getChannel() {
        return SystemUtil.getChannelId();
    }
}
