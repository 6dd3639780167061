/*
 * Holds the fixed hosts, directory names and file-name formats for fetching mait config, and
 * builds the config file url. buildConfigUrl picks one of three format strings by a type code,
 * then fills in the app id and a version suffix that it derives itself. The getters return fixed
 * constants, and each _ALT constant holds the same text as its primary.
 */
package com.didi.mait.sdk.config;

import android.text.TextUtils;

public class MaitConfigUrls {
  public static final String SDK_NAME = "mait";
  public static final String SDK_NAME_ALT = "mait";
  public static final String STAR_HOST = "https://portal.example";
  public static final String STAR_HOST_ALT = "https://portal.example";

  /**
   * The first placeholder takes the app id and the second takes the suffix from buildConfigUrl,
   * which is either empty or starts with an underscore.
   */
  public static final String STABLE_CONFIG_FILE_FORMAT = "mait_%s_android%s_stable.json";
  public static final String PREVIEW_CONFIG_FILE_FORMAT = "mait_%s_preview.json";
  public static final String CONFIG_FILE_FORMAT = "mait_%s_android%s.json";
  // config file base url
  public static final String CONFIG_BASE_URL = "https://cdn.example/mait/config/";
  public static final String CONFIG_BASE_URL_ALT = "https://cdn.example/mait/config/";
  // packages dir
  public static final String PACKAGES_DIR = "packages";
  public static final String PACKAGES_DIR_ALT = "packages";
  // config file name
  public static final String CONFIG_FILE_NAME = "config.json";
  public static final String CONFIG_FILE_SUFFIX = ".SUCCESS";

  // public urls
  public static final String PUBLIC_URLS_UPLOAD_URL =
      "https://portal.example/upload/getPublicUrls.node";
  public static final String PUBLIC_URLS_UPLOAD_URL_ALT =
      "https://portal.example/upload/getPublicUrls.node";

  public static final String PREVIEW_TYPE = "preview";
  public static final String NORMAL_TYPE = "normal";
  public static final String LAZY_TYPE = "lazy";

  /**
   * 拼接mait包配置文件，线上+预览
   */
  public static String buildConfigUrl(String appId, String appVersion, int type, int ipType) {
    String url;
    // A null or empty version adds no suffix. Any other version gets a leading underscore, so
    // "5.2" becomes "_5.2".
    if (TextUtils.isEmpty(appVersion)) {
      appVersion = "";
    } else {
      appVersion = "_" + appVersion;
    }

    if (type == 2) {
      url = String.format(CONFIG_BASE_URL + STABLE_CONFIG_FILE_FORMAT, appId, appVersion);
    } else if (type == 3) {
      // The preview format has only an app id placeholder, so the version never appears in a
      // preview url. Type 3 with appId "abc" gives mait_abc_preview.json.
      url = String.format(CONFIG_BASE_URL + PREVIEW_CONFIG_FILE_FORMAT, appId);
    } else {
      url = String.format(CONFIG_BASE_URL + CONFIG_FILE_FORMAT, appId, appVersion);
    }

    return url;
  }

  /**
   * 获取star host url
   */
  public static String getStarHostUrl(int ipType) {
    return STAR_HOST;
  }

  /**
   * Name of the packages directory.
   */
  public static String getPackagesDirName(int ipType) {
    return PACKAGES_DIR;
  }

  /**
   * 公共文件上传地址
   */
  public static String getPublicUrlsUrl(int ipType) {
    return PUBLIC_URLS_UPLOAD_URL;
  }
}
