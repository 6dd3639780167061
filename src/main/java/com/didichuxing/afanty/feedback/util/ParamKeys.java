/*
 * Holds string constants: short payload keys, a charset name, a file-provider suffix and the log
 * tag that OmegaLog passes to android.util.Log. Constant names often differ from their string
 * values; for example, the mobile-country-code key is "ccc". So search for a field by its value,
 * not by its name. Every value is a compile-time constant and is copied into the classes that read
 * it, so changing one means recompiling those readers too.
 */
package com.didichuxing.afanty.feedback.util;

/**
 * 和服务器交互协议中使用的键.
 */
public class ParamKeys {
    /**
     * 一些默认值
     */
    public static final String ENCODING = "UTF-8";

    public static final String LANG = "lang";

    /**
     * 应用版本号
     */
    public static final String APP_VERSION = "av";

    /**
     * 应用的 version name 字符串
     */
    public static final String APP_VERSION_NAME = "avn";

    public static final String SEQ = "seq";

    /**
     * Holds the same string as OID_KEY, so either constant yields the same key.
     */
    public static final String OID = "oid";

    public static final String RID = "rid";

    /**
     * 用户 id
     */
    public static final String UID = "uid";

    public static final String HUIDU_UID = "huiduid";

    public static final String SI = "si";

    public static final String F_SEQ = "f_seq";

    /**
     * 操作系统名称
     */
    public static final String OS_TYPE = "ot";

    /**
     * The two literals join at compile time into the single constant ".mas.feedback.fileProvider".
     */
    public final static String FILE_PROVIDER_SUFFIX = ".mas.feedback" +
            ".fileProvider";

    /**
     * 操作系统版本号
     */
    public static final String OS_VERSION = "ov";

    /**
     * 操作系统的 version name 字符串
     */
    public static final String OS_VERSION_NAME = "ovn";

    /**
     * 设备品牌
     */
    public static final String BRAND = "b";

    /**
     * 设备型号
     */
    public static final String MODEL = "m";

    /**
     * 国际移动用户识别码 [ International mobile subscriber identification number ]
     */
    public static final String IMSI = "imsi";

    /**
     * 联网类型
     */
    public static final String NETWORK_TYPE = "nt";

    /**
     * 移动国家码 [ Mobile Country Code ]
     */
    public static final String MCC = "ccc";

    /**
     * 移动网络码 [ Mobile Network Code ]
     */
    public static final String MNC = "pcc";

    /**
     * 移动通信运营商
     */
    public static final String CARRIER = "carrier";

    /**
     * logcat 日志
     */
    public static final String LOGCAT = "logcat";

    public static final String MI = "mi";

    public static final String PT = "pt";

    public static final String NAV = "nav";

    public static final String SMI = "smi";

    /**
     * 当前所在的城市 id
     */
    public static final String CITY_ID = "cityId";

    /**
     * 存放自定义信息
     */
    public static final String CUSTOM_INFO = "custom_info";

    /**
     * 屏幕分辨率大小
     */
    public static final String SCREEN_SIZE = "ss";

    /**
     * 调试标记
     */
    public static final String IS_DEBUG = "isDebug";

    /**
     * 屏幕截图
     */
    public static final String SCREENSHOTS = "screenshots";

    /**
     * 业务id
     */
    public static final String BUSINESS_ID = "businessId";

    /**
     * 消息 id
     */
    public static final String MSG_ID = "msgid";

    /**
     * 存放 app 名字字符串
     */
    public static final String APP_NAME = "an";

    /**
     * tag 字符串
     */
    public static final String TAG = "omegasdk";

    /**
     * oid key标识
     */
    public static final String OID_KEY = "oid";
}
