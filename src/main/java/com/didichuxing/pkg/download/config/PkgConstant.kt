/*
 * Holds fixed names for the cache, temporary and log directories, config and zip files, API paths
 * and hosts for three environments. It also holds negative tracking error codes, some paired with
 * a string label.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    const val CACHE_DIR = "pkgdownload"
    const val INTERVAL = 60
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    /**
     * Shares the value of CACHE_DIR, so the log name and cache directory name are the same string.
     */
    const val LOG_NAME = CACHE_DIR
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val DEBUG_API_URL = "/debug"

    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    /**
     * 埋点code指的是除pkgstate之外的状态
     */
    // sdk异常code 默认-9977
    const val ERROR_SDK_INIT_CODE = -9977

    // 删除zip异常code 默认-19977
    const val ERROR_DELETE_ZIP = -19977

    // io异常code 默认-29977
    const val ERROR_IO_ZIP_CODE = -29977
    const val ERROR_IO_ZIP = "error_io_zip"

    // merge异常code 默认 -59977
    const val ERROR_MERGE_ZIP_CODE = -59977
    const val ERROR_MERGE_ZIP = "error_merge_zip"

    // magic异常code 默认 -69977
    const val ERROR_HIT_MAGIC_EXCEPTION = -69977

    // unzip异常code 默认 -39980
    const val ERROR_HIT_ZIP = -39977
    /**
     * The unzip group counts down from -39977 to -39980, so each case keeps a distinct code.
     */
    const val ERROR_HIT_ZIP_NO_EXISTS = -39978
    const val HTTP_ERROR_CODE = -39979
    const val ERROR_UNZIP = -39980

    // 无最新zip异常code 默认 -49977
    const val ERROR_HIT_ZIP_NO_LATEST = -49977
}
