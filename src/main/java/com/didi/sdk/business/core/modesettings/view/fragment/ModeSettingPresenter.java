/*
 * Drives the mode settings dialog. When the config switch is on, construction shows the shared
 * loading indicator and requests the mode config. The callback hides the indicator and passes the
 * view either the response or null on any failure. onModeLoaded wires the view's close and retry
 * buttons to handlers that only act while the presenter is not destroyed.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.content.Context;
import android.view.View;

import com.didi.sdk.business.api.LoadingController;
import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.core.modesettings.ModeSettingLog;
import com.didi.sdk.business.core.modesettings.ModeSettingTracker;
import com.didi.sdk.business.core.modesettings.api.ModeSettingApi;
import com.didi.sdk.business.core.modesettings.config.ModeSettingConfig;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.base.BaseModeSettingView;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * 打听模式设置弹窗Presenter
 */
public class ModeSettingPresenter extends BaseModeSettingView<ModeSettingView>{
    public ModeSettingPresenter(Context context, ModeSettingView view) {
        super(context,view);

        // With the switch off, no request is sent and the loading indicator never appears, so
        // showModeConfig is not called from the constructor.
        if(ModeSettingConfig.Switch.isEnabled()){
            LoadingController.getInstance().show();
            loadModeConfig();
        }

    }

    @Override
    public void onModeLoaded(ListenModeResponse response) {
        // The response argument is not read here; this only installs click listeners. Clicks
        // before this call reach no handler.
        view.setCloseListener((View v) -> onCloseClick(v));
        view.setRetryListener((View v) -> onRetryClick(v));
    }

    private void onCloseClick(View v){
        ModeSettingLog.log("ModeSettingPresenter:CloseButtonClick()");
        // A click arriving after destruction neither closes the view nor records a close event.
        if (!isDestroyed()) {
            view.close();
            ModeSettingTracker.trackClose();
        }
    }

    private void onRetryClick(View v){
        if (!isDestroyed()) {
            view.retry();
        }
    }

    /**
     * 加载打听配置信息
     */
    private void loadModeConfig() {
        ModeSettingApi api = new ModeSettingApi();
        api.loadConfig(new NetRequestCallback() {

            @Override
            public void onReceiveResponse(String url, Object response) {
                // The cast assumes the API delivers a ListenModeResponse; any other type throws
                // ClassCastException here.
                handleResponse(url,(ListenModeResponse) response);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                // The indicator is hidden first on both the error and response paths, so it never
                // stays on screen after the request ends.
                LoadingController.getInstance().hide();

                view.showModeConfig(null);
                ModeSettingLog.toast(R.string.hh_modesettings_config_fail_toast);
            }

            public void handleResponse(String url, ListenModeResponse response) {
                LoadingController.getInstance().hide();

                // Success needs all three checks. For example, errno 0 with null data still takes
                // the else branch, which shows null and a failure toast.
                if (null != response
                        && response.errno == 0
                        && response.data != null){  // 配置获取成功
                    view.showModeConfig(response);
                }else{
                    view.showModeConfig(null);
                    ModeSettingLog.toast(R.string.hh_modesettings_config_fail_toast);
                }
            }
        });
    }

}
