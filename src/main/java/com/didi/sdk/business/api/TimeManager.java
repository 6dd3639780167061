/*
 * Exposes the servers' clock through one shared ServerTime, which reads TimeUtils.Clock on every
 * call.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.tools.utils.TimeUtils;

/**
 * The servers' clock for the business modules (TimeUtils.Clock, which NetClient keeps in step).
 */
public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();
    private final ServerTime serverTime = new ServerTime();

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public ServerTime getServerTime() {
        return serverTime;
    }

    public static class ServerTime {
        public long currentTimeInSeconds() {
            // The clock value is divided by 1000, so it is taken as milliseconds. Integer division
            // drops the remainder, so 12345999 becomes 12345.
            return TimeUtils.Clock.getServerTime() / 1000;
        }
    }
}
