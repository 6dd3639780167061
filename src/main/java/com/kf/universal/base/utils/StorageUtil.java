/*
 * Merges the host's common params and reads the module's stored strings. Both kinds of provider
 * come from their holders at each call, so a provider registered late is still picked up.
 */
package com.kf.universal.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kf.universal.base.holder.ExtraParamsHolder;
import com.kf.universal.base.holder.ParamProviderHolder;
import com.kf.universal.base.params.spi.ExtraParamsProvider;
import com.kf.universal.base.params.spi.ParamProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay module's stored values (SharedPreferences {@value #PREFS_NAME}) and the common params
 * that the host registered through CommonParams.
 */
public class StorageUtil {
    public static final String PREFS_NAME = "universal_pay_storage";

    /**
     * A new map of the registered provider's params, then the registered extra params over them.
     */
    public static HashMap<String, Object> getCommonParams(Context context) {
        // A new map on each call, so callers may change it without touching the providers' maps.
        HashMap<String, Object> params = new HashMap<>();
        ParamProvider provider = ParamProviderHolder.getParamProvider();
        // With no registered provider, or one that returns null, the provider params are simply
        // left out.
        HashMap<String, Object> providerParams = provider == null ? null : provider.getParams(context);
        if (providerParams != null) {
            params.putAll(providerParams);
        }
        ExtraParamsProvider extraProvider = ExtraParamsHolder.getExtraProvider();
        HashMap<String, String> extraParams = extraProvider == null ? null : extraProvider.getExtraParams();
        if (extraParams != null) {
            // Added after the provider's, so an extra param replaces a provider param with the
            // same key. For example, provider {city=1} and extra {city="2"} give city="2".
            params.putAll(extraParams);
        }
        return params;
    }

    /**
     * The stored value, "" when none is stored.
     */
    public static String getString(Context context, String key) {
        // A missing key and a stored empty string both give "".
        return prefs(context).getString(key, "");
    }

    public static Map<String, ?> getAll(Context context) {
        return prefs(context).getAll();
    }

    private static SharedPreferences prefs(Context context) {
        // Android keeps one SharedPreferences instance per file name in a process, so opening it
        // at each call stays cheap.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
