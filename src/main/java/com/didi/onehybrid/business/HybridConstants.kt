/*
 * Top-level constants shared by the hybrid business code: labels and header names for resource
 * sources, offline package event identifiers, cache size limits and multipliers, error codes "400"
 * to "403" held as Strings, keys for sensitive URL parameter monitoring, and a JavaScript template
 * with eight %s placeholders that set window.FKMetrics fields. Each const val is inlined at
 * compile time wherever it is used, so changing a value needs dependants recompiled.
 */
package com.didi.onehybrid.business

/**
 * "cache", "offline" and "net" below are three distinct lowercase labels, so a source value
 * matches at most one of them.
 */
const val FUSION_HEADER_SOURCE_CACHE = "cache"

const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val FUSION_HEADER_SOURCE_NET = "net"

/**
 * The standard CORS response header name that tells a browser which origins may read the response.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

const val FUSION_HEADER_KEY = "fusion_source"

// 离线包Action
const val FUSION_OFFLINE_DEF_EVENT = "fusion_offline_event"

// 离线包 index version
const val VERSION = 202206

/**
 * Held as a String rather than an Int, so comparisons must use "1"; FUSION_OFFLINE_DOWNLOAD_EVENT
 * is "0".
 */
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER: String = "1"

//离线包 包名称
const val HYBRID_DIR: String = "fusioncache"

//离线包 web http ua
const val FUSION_UA: String = "FusionKit/2.0.0"

//下载文件最大150M
const val MAX_DIR_LEN: Long = 150 * 1024 * 1024L

const val ENTRY_BODY: Int = 1

//切换离线包缓存目录：
const val DISK: Int = 0
/**
 * With DISK these give the distinct values 0, 1 (ACTIVE) and 2 (SYSTEM), so one Int can carry any
 * of the three directory choices.
 */
const val SYSTEM: Int = 2
const val ACTIVE: Int = 1

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023

//webview系统缓存的比例值，取值范围0-1F
const val MAX_SIZE_MULTIPLIER: Float = 0.2f

//webview系统缓存的比例值，取值范围0-1F
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER: Float = 0.1f

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"

/**
 * Holds the literal "param_key"; with FUSION_URL_SENSITIVE_VALUE it gives the two field names
 * "param_key" and "param_value".
 */
const val FUSION_URL_SENSITIVE_KRY = "param_key"

const val FUSION_URL_SENSITIVE_VALUE = "param_value"

//离线包 错误码
const val ERROR_CODE_NO_MODULE = "400"

//离线包 错误参数解析异常错误码
const val ERROR_CODE_INVALID_ARGUMENTS = "401"

//离线包 回调异常错误码
const val ERROR_CODE_CALLBACK = "402"

//离线包 错误码
const val ERROR_CODE_NO_INTERFACE = "403"

const val OFFLINE = 1

//缓存策略
const val ENTRY_COUNT: Int = 4

const val FUSION_OFFLINE_DOWNLOAD_EVENT: String = "0"

const val ENTRY_METADATA: Int = 11

const val TRACE_ID_LENGTH: Int = 5

const val WEB_DELEGATE: String = "webDelegate"

const val WEB_ASSEMBLER: String = "webAssembler"

const val WHITE_CHECKER: String = "whiteChecker"

const val HTTP: Int = 2

// 注入页面性能数据的脚本
const val UPLOAD_JS: String = "javascript:(function () { \n" +
    "                             window.FKMetrics={}; \n" +
    "                              window.FKMetrics.webviewLoadTime = %s;\n" +
    "                               window.FKMetrics.behavior_id='%s'; \n" +
    "                               window.FKMetrics.launch_state='%s'; \n" +
    "                               window.FKMetrics.net_state='%s'; \n" +
    "                               window.FKMetrics.brand='%s'; \n" +
    "                               window.FKMetrics.async_load='%s'; \n" +
    "                               window.FKMetrics.login_state='%s'; \n" +
    "                               window.FKMetrics.prior_start_web='%s'; \n" +
    "                              })();"
const val FUSION_WEB_PERFORMANCE_EVENT: String = "tech_fusion_web_performace"
/**
 * An Int value, whereas the field key ATTRS_SENSITIVE_PARAM_MONITOR_FROM is the String "from".
 */
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE: Int = 3

//是否调试页面
const val DEBUG_MONITOR_ENABLE: String = "webview_debug_monitor_enable"

//webView 敏感参数埋点 事件ID
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR: String = "tech_sensitive_param_monitor"

//webView 敏感参数埋点 字段
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH: String = "path"

//webView 敏感参数埋点 字段
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM: String = "param"

//webView 敏感参数埋点 字段
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM: String = "from"
