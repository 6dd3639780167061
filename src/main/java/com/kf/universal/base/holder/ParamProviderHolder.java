/*
 * Holds one process-wide ParamProvider in a static field, replaced by each set and null until the
 * first; CommonParams stores its token-adding wrapper here.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.spi.ParamProvider;

public class ParamProviderHolder {

    private static ParamProvider paramProvider;

    public static ParamProvider getParamProvider() {
        return paramProvider;
    }

    public static void setParamProvider(ParamProvider paramProvider) {
        ParamProviderHolder.paramProvider = paramProvider;
    }
}
