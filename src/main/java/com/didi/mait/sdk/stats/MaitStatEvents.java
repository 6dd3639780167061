package com.didi.mait.sdk.stats;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of mait SDK stat events and posts them to the golden stat url.
 */
public class MaitStatEvents {
  // star base url
  public static final String STAR_BASE_URL = "https://portal.example";
  public static final String STAR_BASE_URL_ALT = "https://portal.example";
  private static final String GOLDEN_STAT_URL = STAR_BASE_URL + "/golden/stat";
  private static final String GOLDEN_STAT_URL_ALT = STAR_BASE_URL + "/golden/stat";

  public static final String TRACKER_NAME = "mait_tracker";
  public static final String TRACKER_NAME_ALT = "mait_tracker";

  private static final String SDK_EVENT_PREFIX = "tech_mait_sdk";
  // init mait sdk
  private static final String INIT_EVENT = "tech_mait_sdk_init";
  private static final String LOCAL_INSTALL_EVENT = "tech_mait_sdk_local_install";
  private static final String REMOTE_INSTALL_EVENT = "tech_mait_sdk_remote_install";
  private static final String CUR_CONFIG_EVENT = "tech_mait_sdk_cur_config";
  private static final String LOAD_EVENT = "tech_mait_sdk_load";

  private static final String MODULE_INSTALL_EVENT = "tech_mait_sdk_module_install";
  // download module
  private static final String MODULE_DOWNLOAD_EVENT = "tech_mait_sdk_module_download";
  // module install is cancelled
  private static final String MODULE_CANCEL_INSTALL_EVENT = "tech_mait_sdk_module_cancel_install";

  private static final String REMOTE_DOWNLOAD_EVENT = "tech_mait_sdk_remote_download";

  // ot
  private static final String KEY_OS_TYPE = "ot";
  // e
  private static final String KEY_EVENT = "e";
  // ua
  private static final String KEY_UA = "ua";
  private static final String KEY_NATIVE_VERSION = "native_version";
  private static final String KEY_STATIC_VERSION = "static_version";
  private static final String KEY_MODULE_ID = "module_id";
  private static final String KEY_MODULE_VERSION = "module_version";
  private static final String KEY_MODULES = "modules";
  private static final String KEY_STATUS = "status";
  private static final String KEY_APP_ID = "app_id";
  private static final String KEY_PACKAGE_NAME = "pn";
  // attrs
  private static final String KEY_ATTRS = "attrs";
  // url
  private static final String KEY_URL = "url";
  /**
   * Status values for events whose outcome is binary. Other events carry caller-supplied codes.
   */
  private static final int STATUS_OK = 0;
  private static final int STATUS_FAILED = -1;

  /**
   * Serializes with a fresh Gson. Any exception yields "", so attrs is never null.
   */
  private static String toJson(Object object) {
    String json = "";
    try {
      json = new Gson().toJson(object);
    } catch (Exception ignore) {

    }
    return json;
  }

  /**
   * Headers for a JSON body. The referer carries the star base url.
   */
  private static Map<String, String> buildHeaders(int ipType) {
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/json");
    headers.put("referer", getStarBaseUrl(ipType));
    return headers;
  }

  /**
   * Fields shared by every event. The event name goes under key "e", the tracker name under "pn",
   * and ot is always "android".
   */
  private static Map<String, Object> buildCommonParams(String event, int type) {
    Map<String, Object> commonParams = new HashMap<>();
    commonParams.put(KEY_PACKAGE_NAME, getTrackerName(type));
    commonParams.put(KEY_UA, Mait.userAgent);
    commonParams.put(KEY_OS_TYPE, "android");
    commonParams.put(KEY_EVENT, event);
    return commonParams;
  }

  /**
   * Joins modules as id:version pairs separated by commas. For example, modules 1/2.0 and 3/1.1
   * give "1:2.0,3:1.1". Returns "" for a null config, a null module list or an empty list.
   */
  public static String describeModules(BundleConfig config) {
    String ret = "";
    if (config != null && config.modules != null) {
      for (BundleConfig.Module module : config.modules) {
        ret += module.id + ":" + module.version + ",";
      }
    }

    // Strips the trailing comma the loop leaves after the last pair. This is skipped when nothing
    // was appended.
    if (!TextUtils.isEmpty(ret)) {
      ret = ret.substring(0, ret.length() - 1);
    }

    return ret;
  }

  /**
   * init mait event
   *
   * @param appId Mait appId
   * @param nativeVersion 宿主app版本号
   */
  public static void reportInit(String appId, String nativeVersion, int ntcode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);

    // attrs
    String json = toJson(kvs);
    // attrs is stored as a JSON string inside the common params, not as a nested map. The same
    // holds for every report method below.
    Map<String, Object> commonParams = buildCommonParams(INIT_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * mait 本地安装 事件
   *
   * @param appId app id
   * @param nativeVersion 宿主app版本号
   * @param currentConfig 当前mait config
   * @param newConfig mait config
   * @param resultCode 结果编号
   * @param type IP类型
   */
  public static void reportLocalInstall(String appId, String nativeVersion,
      BundleConfig currentConfig, BundleConfig newConfig, int resultCode, int ntcode, int type) {

    // Results -100 and -101 produce no local install event at all.
    if (resultCode == -100
        || resultCode == -101) {
      return;
    }

    // A non-null newConfig takes precedence, so the reported version is the new one. With both
    // configs null, static_version is empty.
    if (newConfig != null) {
      currentConfig = newConfig;
    }

    String appVersion = currentConfig != null ? currentConfig.version : "";

    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    kvs.put(KEY_STATIC_VERSION, appVersion);
    // status carries the raw resultCode, unlike remote download, which reports 0 or -1.
    kvs.put(KEY_STATUS, resultCode);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(LOCAL_INSTALL_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * mait 远程更新完成统计事件
   *
   * @param appId app id
   * @param nativeVersion 宿主app版本号
   * @param currentConfig 当前mait config
   * @param resultCode download结果编号
   * @param type IP类型
   */
  public static void reportRemoteDownload(String appId, String nativeVersion,
      BundleConfig currentConfig, int resultCode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    String appVersion = currentConfig != null ? currentConfig.version : "";
    kvs.put(KEY_STATIC_VERSION, appVersion);
    kvs.put(KEY_MODULES, describeModules(currentConfig));
    // Status is derived from whether a config is present: 0 with a config, -1 without.
    kvs.put(KEY_STATUS, currentConfig != null ? STATUS_OK : STATUS_FAILED);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(REMOTE_DOWNLOAD_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * mait 远程更新事件
   *
   * @param appId app id
   * @param nativeVersion 宿主app版本号
   * @param currentConfig 当前mait config
   * @param newConfig mait config
   * @param resultCode 结果编号
   * @param type IP类型
   */
  public static void reportRemoteInstall(String appId, String nativeVersion,
      BundleConfig currentConfig, BundleConfig newConfig, int resultCode, int ntcode, int type) {
    // Result -121 is not reported.
    if (resultCode == -121) {
      return;
    }

    // As in local install, newConfig wins when present, for both the version and the module list.
    if (newConfig != null) {
      currentConfig = newConfig;
    }

    String appVersion = currentConfig != null ? currentConfig.version : "";

    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    kvs.put(KEY_STATIC_VERSION, appVersion);
    kvs.put(KEY_MODULES, describeModules(currentConfig));
    kvs.put(KEY_STATUS, resultCode);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(REMOTE_INSTALL_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * cur_config 统计 事件
   *
   * @param appId APP ID
   * @param nativeVersion 宿主APP版本号
   * @param config 宿主包当前mait config
   * @param ntcode 结果编码
   * @param type IP类型
   */
  public static void reportCurConfig(String appId, String nativeVersion, BundleConfig config,
      int ntcode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    String appVersion = config != null ? config.version : "";
    kvs.put(KEY_STATIC_VERSION, appVersion);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(CUR_CONFIG_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * load事件
   *
   * @param appId APP ID
   * @param nativeVersion 宿主app版本号
   * @param config 宿主包当前mait config
   * @param url load url
   * @param module 模块信息
   * @param ntcode 结果编码
   * @param type IP类型
   */
  public static void reportLoad(String appId, String nativeVersion, BundleConfig config, String url,
      BundleConfig.Module module, int ntcode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    String appVersion = config != null ? config.version : "";
    kvs.put(KEY_STATIC_VERSION, appVersion);
    // Without a module, module_id is 0, module_version is empty and status is -1, so a load
    // without a module is still described along with its url.
    kvs.put(KEY_MODULE_ID, module != null ? module.id : 0);
    kvs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
    kvs.put(KEY_STATUS, module != null ? STATUS_OK : STATUS_FAILED);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(LOAD_EVENT, type);
    // url sits in the common params beside attrs, not inside attrs.
    commonParams.put(KEY_URL, url);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * 模块安装结果
   *
   * @param appId APP ID
   * @param nativeVersion 宿主app版本号
   * @param config 宿主包当前mait config
   * @param module 模块
   * @param installStatus 安装状态
   * @param ntcode 结果编码
   * @param type IP类型
   */
  public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig config,
                                         BundleConfig.Module module, int installStatus, int ntcode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    String appVersion = config != null ? config.version : "";
    kvs.put(KEY_STATIC_VERSION, appVersion);
    kvs.put(KEY_MODULE_ID, module != null ? module.id : 0);
    kvs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
    // Status here is the caller's installStatus, passed through unchanged.
    kvs.put(KEY_STATUS, installStatus);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(MODULE_INSTALL_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * 模块下载结果
   *
   * @param appId APP ID
   * @param nativeVersion 宿主app版本号
   * @param version 宿主包当前mait config 版本
   * @param module 模块
   * @param downloadResult 下载结果
   * @param ntcode 结果编码
   * @param type IP类型
   */
  public static void reportModuleDownload(String appId, String nativeVersion, String version,
                                          BundleConfig.Module module, boolean downloadResult, int ntcode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    // version is taken as given, with no fallback for null.
    kvs.put(KEY_STATIC_VERSION, version);
    kvs.put(KEY_MODULE_ID, module != null ? module.id : 0);
    kvs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
    // downloadResult maps to 0 on success and -1 on failure.
    kvs.put(KEY_STATUS, downloadResult ? STATUS_OK : STATUS_FAILED);

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(MODULE_DOWNLOAD_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  /**
   * 模块取消安装事件
   *
   * @param appId APP ID
   * @param nativeVersion 宿主app版本号
   * @param config 宿主包当前mait config
   * @param module 模块
   * @param ntcode 结果编码
   * @param type IP类型
   */
  public static void reportModuleCancelInstall(String appId, String nativeVersion,
      BundleConfig config, BundleConfig.Module module, int ntcode, int type) {
    Map<String, Object> kvs = new HashMap<>();
    kvs.put(KEY_APP_ID, appId);
    kvs.put(KEY_NATIVE_VERSION, nativeVersion);
    String appVersion = config != null ? config.version : "";
    kvs.put(KEY_STATIC_VERSION, appVersion);
    // There is no status key: a cancel event carries only identity, version and module fields.
    kvs.put(KEY_MODULE_ID, module != null ? module.id : 0);
    kvs.put(KEY_MODULE_VERSION, module != null ? module.version : "");

    // attrs
    String json = toJson(kvs);
    Map<String, Object> commonParams = buildCommonParams(MODULE_CANCEL_INSTALL_EVENT, type);
    commonParams.put(KEY_ATTRS, json);
    StatReporter.post(getGoldenStatUrl(type), buildHeaders(type), commonParams);
  }

  private static String getTrackerName(int ipType) {
    return TRACKER_NAME;
  }

  private static String getGoldenStatUrl(int ipType) {
    return GOLDEN_STAT_URL;
  }

  private static String getStarBaseUrl(int ipType) {
    return STAR_BASE_URL;
  }
}
