/*
 * Holds one process-wide ExtraParamsProvider in a static field; each set replaces the last, and
 * get returns null until the first set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.spi.ExtraParamsProvider;

public class ExtraParamsHolder {

    private static ExtraParamsProvider extraProvider;

    public static ExtraParamsProvider getExtraProvider() {
        return extraProvider;
    }

    public static void setExtraProvider(ExtraParamsProvider extraProvider) {
        ExtraParamsHolder.extraProvider = extraProvider;
    }
}
