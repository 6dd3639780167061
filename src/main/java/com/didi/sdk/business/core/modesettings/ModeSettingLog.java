/*
 * Static helpers that write info logs under one tag and show short toasts through BusinessApi's
 * context.
 */
package com.didi.sdk.business.core.modesettings;

import android.widget.Toast;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.LogService;

/** The mode-setting module's log and toasts. */
public class ModeSettingLog {
    private static final String TAG = "ModeSetting";

    public static void log(String msg) {
        LogService.getInstance().info(TAG, msg);
    }

    public static void toast(int stringResId) {
        // Needs no Activity, but Toast.show must run on a thread with a Looper.
        Toast.makeText(BusinessApi.getInstance().getContext(), stringResId, Toast.LENGTH_SHORT).show();
    }
}
