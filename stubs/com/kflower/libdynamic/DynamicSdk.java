// Stand-in for the dynamic-page SDK: with no page engine it keeps the config it is started with.
package com.kflower.libdynamic;

public final class DynamicSdk {
    private static volatile DynamicConfig config;

    private DynamicSdk() {
    }

    public static void init(DynamicConfig dynamicConfig) {
        config = dynamicConfig;
    }

    /** The config given to init, or null before it. */
    public static DynamicConfig getConfig() {
        return config;
    }
}
