/*
 * Contract that the presenter drives: it takes close and retry click listeners, is told to close
 * or retry, and receives the mode config or null.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.view.View;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.base.IBaseModeSettingView;

public interface ModeSettingView extends IBaseModeSettingView {

    void setCloseListener(View.OnClickListener listener);

    void close();

    /**
     * 更新打听模式配置信息
     * @param response
     */
    void showModeConfig(ListenModeResponse response);

    /**
     * 接口请求失败的重试点击
     * @param listener
     */
    void setRetryListener(View.OnClickListener listener);

    void retry();

}
