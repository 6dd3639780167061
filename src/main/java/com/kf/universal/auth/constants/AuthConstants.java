/*
 * Holds shared constants: int result codes returned outward, a request code for entering the
 * wallet, and an app id string.
 */
package com.kf.universal.auth.constants;

/**
 * 鉴权常量
 */
public class AuthConstants {

    // 提供给外部的返回码
    public static final int CODE_ERROR = -1; // 通用错误码
    /**
     * Caller-side outcomes use negative values from -1 to -5, while failures such as network,
     * service, internal and timeout use positive values from 101 to 150.
     */
    public static final int CODE_CANCEL = -2; // 取消
    public static final int CODE_PARAM_ERROR = -3; // 参数错误
    public static final int CODE_NOT_INSTALLED = -4; // SDK未安装
    public static final int CODE_NOT_SUPPORTED = -5; // 不支持
    public static final int CODE_FAIL_INTERNAL = 127; // 未知，内部
    public static final int CODE_NETWORK = 101; // 网络异常
    public static final int CODE_SERVICE = 128; // 服务异常
    public static final int CODE_TIMEOUT = 150; // 请求超时
    public static final int REQUEST_CODE_PAY = 192; //进入钱包请求码

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
