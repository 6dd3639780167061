/*
 * Serving type codes that have the same values as the ServingState constants.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingType {
    // 无服务
    int CODE_NONE = 0;

    // 主服务
    int CODE_PRIMARY = 1;

    // 从服务
    int CODE_SECONDARY = 2;
}
