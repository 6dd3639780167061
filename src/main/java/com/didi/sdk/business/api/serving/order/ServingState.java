/*
 * Serving states none, primary and secondary, numbered zero to two.
 */
package com.didi.sdk.business.api.serving.order;

/**
 * 服务状态
 */
public interface ServingState {
    int STATE_NONE = 0;
    int STATE_PRIMARY = 1;
    int STATE_SECONDARY = 2;
}
