/*
 * Singleton, obtained through InstanceCache, that registers the providers behind the common
 * parameters: the extra-params provider is stored as given, while the param provider is wrapped
 * before storing.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.cache.InstanceCache;
import com.kf.universal.base.holder.ExtraParamsHolder;
import com.kf.universal.base.holder.ParamProviderHolder;
import com.kf.universal.base.params.spi.ExtraParamsProvider;
import com.kf.universal.base.params.spi.ParamProvider;

import java.util.HashMap;

/**
 * desc   : 通用参数封装
 * 支持两种参数：
 *   1. 注册token/参数
 *   2. 额外参数
 */
public class CommonParams {
    /**
     * Private, yet InstanceCache still builds it by making the constructor accessible.
     */
    private CommonParams() {

    }

    public static CommonParams getInstance() {
        return InstanceCache.getInstance(CommonParams.class);
    }

    /**
     * 注册参数
     */
    public void registerParamProvider(ParamProvider provider) {
        // 包装一层，参数中额外放入token
        ParamProviderHolder.setParamProvider(new ParamProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                // The token goes in first, so a token key in the wrapped provider's own params
                // overrides it.
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", getToken(context));

                // With a null provider the result holds only token, set to an empty string by
                // getToken below.
                HashMap<String, Object> originMap = provider == null ? null : provider.getParams(context);
                if (originMap != null) {
                    map.putAll(originMap);
                }
                return map;
            }

            @Override
            public String getToken(Context context) {
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    /**
     * 注册额外参数
     */
    public void registerExtraParamsProvider(ExtraParamsProvider provider) {
        ExtraParamsHolder.setExtraProvider(provider);
    }
}
