/*
 * Reads the app's hosts and api paths from AppStores settings under fixed keys, and builds the
 * driver-api url and the session params from them and from LoginStore. Nothing is cached: every
 * getter reads its setting anew, so a changed setting or a new login shows at the next call.
 * Callers such as BroadOrderDataSource take their request params from here.
 */
package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in driver's environment: the servers and api paths of the app's settings, and the
 * session's token and uid (from LoginStore).
 */
public class UserStore {
    private static final UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public String getPassportHost() {
        return AppStores.setting("passport_host");
    }

    public String getApiHost() {
        return AppStores.setting("api_host");
    }

    public String getHttpHost() {
        return AppStores.setting("http_host");
    }

    /** The host whose requests get the driver's location (see NetInitHelper). */
    public String getHttpsHost() {
        return AppStores.setting("https_host");
    }

    public String getHttpsParentDomain() {
        return AppStores.setting("https_parent_domain");
    }

    public String getHttpDnsUrl() {
        return AppStores.setting("httpdns_url");
    }

    public String getOmegaHost() {
        return AppStores.setting("omega_host");
    }

    public String getPayHost() {
        return AppStores.setting("pay_host");
    }

    public String getCommonHost() {
        return AppStores.setting("common_host");
    }

    public String getOrderHost() {
        return AppStores.setting("order_host");
    }

    public String getFeatureHost() {
        return AppStores.setting("feature_host");
    }

    public String getLoginApiPath() {
        return AppStores.setting("login_api_path");
    }

    public String getOrderApiPath() {
        return AppStores.setting("order_api_path");
    }

    public String getTripApiPath() {
        return AppStores.setting("trip_api_path");
    }

    public String getDriverApiPath() {
        return AppStores.setting("driver_api_path");
    }

    public String getPushApiPath() {
        return AppStores.setting("push_api_path");
    }

    public String getConfigApiPath() {
        return AppStores.setting("config_api_path");
    }

    public String getPayApiPath() {
        return AppStores.setting("pay_api_path");
    }

    public String getUploadApiPath() {
        return AppStores.setting("upload_api_path");
    }

    /** The driver api on the https host: the default base url of the app's requests. */
    public String getApiV1DriverUrl() {
        return "https://" + getHttpsHost() + getDriverApiPath();
    }

    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    /** The session's params for a request: its token and uid (absent when logged out). */
    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        // A new map is built on each call, so a caller that adds its own keys does not change
        // another request's params.
        params.put("token", getToken());
        params.put("uid", LoginStore.getInstance().getUid());
        return params;
    }

    public Map<String, Object> getParams() {
        // Returns the same params as getCommonParams; BroadOrderDataSource sends them as the base
        // params of its requests.
        return getCommonParams();
    }
}
