/*
 * Records mait SDK events for init, local install, remote install, load and relaunch. Each method
 * fills a new map using the shared KEY_ names. It then sends that same map under one event name,
 * first to StatReporter.report with the app id and then to OmegaSDK.trackEvent. Configs are sent
 * as their String.valueOf text, so a null config shows up as "null".
 */
package com.didi.mait.sdk.stats;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports mait SDK events to the stat reporter and to Omega.
 */
public class OmegaEventTracker {

    /** Event key names. */
    public static final String
            EVENT_PREFIX = "tech_mait_sdk",
            INIT_EVENT_NAME = "tech_mait_sdk_init",
            LOCAL_INSTALL_EVENT_NAME = "tech_mait_sdk_local_install",
            REMOTE_INSTALL_EVENT_NAME = "tech_mait_sdk_remote_install",
            LOAD_EVENT_NAME = "tech_mait_sdk_load",
            RELAUNCH_EVENT_NAME = "tech_mait_sdk_relaunch";

    /** Event sub key names. */
    public static final String
            KEY_APP_ID = "app_id",
            KEY_ENV = "env",
            KEY_APP_VERSION = "app_version",
            KEY_IS_LAST_APP_CRASH = "is_last_app_crash",
            KEY_ASSETS_DIR = "assets_dir",
            KEY_OLD_CONFIG = "old_config",
            KEY_CUR_CONFIG = "cur_config",
            KEY_IS_MANDATORY = "is_mandatory",
            KEY_URL = "url",
            KEY_IS_SUCCEED = "is_succeed",
            KEY_TIME_COST = "time_cost",
            KEY_ERROR_CODE = "error_code";

    /**
     * Sends the app id, the app version and the crash flag, which is stored under
     * is_last_app_crash.
     */
    public static void trackInit(String appId, String appVersion, boolean lastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_IS_LAST_APP_CRASH, lastAppCrash);

        StatReporter.report(appId, INIT_EVENT_NAME, params);

        OmegaSDK.trackEvent(INIT_EVENT_NAME, params);
    }

    public static void trackLocalInstall(String appId,
                                         String assetsDir,
                                         boolean lastAppCrash,
                                         BundleConfig oldConfig,
                                         BundleConfig curConfig,
                                         int errorCode,
                                         long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_ASSETS_DIR, assetsDir);
        params.put(KEY_IS_LAST_APP_CRASH, lastAppCrash);
        params.put(KEY_ERROR_CODE, errorCode);
        // The old config text is always sent, even when the old config is null.
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        // When curConfig is null, cur_config falls back to oldConfig. For example, old config A
        // with no current config reports A's text under both old_config and cur_config.
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        params.put(KEY_TIME_COST, timeCost);

        StatReporter.report(appId, LOCAL_INSTALL_EVENT_NAME, params);

        OmegaSDK.trackEvent(LOCAL_INSTALL_EVENT_NAME, params);
    }

    public static void trackRemoteInstall(String appId,
                                          String appVersion,
                                          BundleConfig oldConfig,
                                          BundleConfig curConfig,
                                          int env,
                                          int errorCode,
                                          long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_ENV, env);
        params.put(KEY_ERROR_CODE, errorCode);
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        // This uses the same fallback as in trackLocalInstall, where a null curConfig reports
        // oldConfig's text as cur_config.
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        // The flag is read from curConfig only when curConfig is present. A null curConfig reports
        // false, even if oldConfig is present.
        params.put(KEY_IS_MANDATORY, curConfig != null ? curConfig.isMandatory : false);
        params.put(KEY_TIME_COST, timeCost);

        StatReporter.report(appId, REMOTE_INSTALL_EVENT_NAME, params);

        OmegaSDK.trackEvent(REMOTE_INSTALL_EVENT_NAME, params);
    }

    public static void trackLoad(String appId,
                                 String url,
                                 boolean moduleLoaded,
                                 boolean succeeded,
                                 long timeCost) {
        // A null or empty url returns before the map is built, so neither StatReporter nor Omega
        // gets a load event.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_URL, url);
        // moduleLoaded is stored under is_last_app_crash, the same key that trackInit and
        // trackLocalInstall use for their crash flag, so receivers see it under that name.
        params.put(KEY_IS_LAST_APP_CRASH, moduleLoaded);
        params.put(KEY_IS_SUCCEED, succeeded);
        params.put(KEY_TIME_COST, timeCost);

        StatReporter.report(appId, LOAD_EVENT_NAME, params);

        OmegaSDK.trackEvent(LOAD_EVENT_NAME, params);
    }

    /**
     * Sends only the app id under the relaunch event name, with no timing or config data.
     */
    public static void trackRelaunch(String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);

        StatReporter.report(appId, RELAUNCH_EVENT_NAME, params);

        OmegaSDK.trackEvent(RELAUNCH_EVENT_NAME, params);
    }
}
