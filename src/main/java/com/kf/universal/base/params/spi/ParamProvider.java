package com.kf.universal.base.params.spi;

import android.content.Context;

import java.util.HashMap;

/**
 * desc   : token 回填
 */
public interface ParamProvider {
    /**
     * 获取token
     */
    String getToken(Context context);

    /**
     * 获取所有参数
     */
    HashMap<String, Object> getParams(Context context);
}
