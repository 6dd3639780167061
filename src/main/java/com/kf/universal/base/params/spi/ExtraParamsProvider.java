package com.kf.universal.base.params.spi;

import java.util.HashMap;

/**
 * desc   : 注册额外参数
 * 与业务相关的通用参数写到{@link ParamProvider}中
 */
public interface ExtraParamsProvider {
    /**
     * Values are strings, unlike ParamProvider's Object-valued params.
     */
    HashMap<String, String> getExtraParams();
}
