// Stand-in for the dynamic-page SDK's config: the application and the delegates the host hands in.
package com.kflower.libdynamic;

import android.app.Application;

import com.kflower.libdynamic.track.DynamicTracker;

public final class DynamicConfig {
    private final Application application;
    private final BridgeDelegate bridgeDelegate;
    private final ConfigDelegate configDelegate;
    private final DynamicTracker.TrackerDelegate trackerDelegate;

    private DynamicConfig(Builder builder) {
        application = builder.application;
        bridgeDelegate = builder.bridgeDelegate;
        configDelegate = builder.configDelegate;
        trackerDelegate = builder.trackerDelegate;
    }

    public Application getApplication() {
        return application;
    }

    public BridgeDelegate getBridgeDelegate() {
        return bridgeDelegate;
    }

    public ConfigDelegate getConfigDelegate() {
        return configDelegate;
    }

    public DynamicTracker.TrackerDelegate getTrackerDelegate() {
        return trackerDelegate;
    }

    /** The host's native functions that dynamic pages call. */
    public interface BridgeDelegate {
    }

    /** The host's settings that dynamic pages read. */
    public interface ConfigDelegate {
    }

    public static final class Builder {
        private final Application application;
        private BridgeDelegate bridgeDelegate;
        private ConfigDelegate configDelegate;
        private DynamicTracker.TrackerDelegate trackerDelegate;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder bridgeDelegate(BridgeDelegate delegate) {
            bridgeDelegate = delegate;
            return this;
        }

        public Builder configDelegate(ConfigDelegate delegate) {
            configDelegate = delegate;
            return this;
        }

        public Builder trackerDelegate(DynamicTracker.TrackerDelegate delegate) {
            trackerDelegate = delegate;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
