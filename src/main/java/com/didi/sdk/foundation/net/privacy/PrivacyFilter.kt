package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 隐私过滤扩展函数：移除 header / param 中的隐私字段。
 *
 * Header 移除条件：
 * 1. NetRequestManager.isPrivacyRemoveEnabled() 全局开关
 * 2. PrivacyRule.matchesHeaderUrl() URL 级匹配
 * 3. PrivacyRule.shouldRemoveHeader() key 级判断
 *
 * Param 移除条件：
 * 1. NetRequestManager.isPrivacyRemoveEnabled() 全局开关
 * 2. PrivacyRule.matchesParamUrl() URL 级匹配
 * 3. PrivacyRule.shouldRemoveParam() param key 级判断
 */

/**
 * 移除 header 中的隐私信息。
 * 需同时满足全局开关开启且 URL 匹配隐私规则才执行移除。
 *
 * @param url  当前请求 URL
 * @return 移除后的 header（匹配时为新 Map，否则返回原 Map）
 */
internal fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    // A null map passes through as null.
    if (this == null) return this
    if (!NetRequestManager.get().isPrivacyRemoveEnabled()) return this
    // With no netConfig or no privacyRule, the map is returned unchanged.
    val rule = NetRequestManager.get().netConfig?.privacyRule ?: return this
    if (!rule.matchesHeaderUrl(url)) return this
    // filterKeys builds a new map, so the caller's map keeps every key. Each key is tested against
    // the rule together with the url.
    return this.filterKeys { !rule.shouldRemoveHeader(it, url) }
}

/**
 * 移除 param 中的隐私信息。
 * 需同时满足全局开关开启且 URL 匹配隐私规则才执行移除。
 *
 * @param url  当前请求 URL
 * @return 移除后的 param（匹配时为新 Map，否则返回原 Map）
 */
internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) return this
    if (!NetRequestManager.get().isPrivacyRemoveEnabled()) return this
    val rule = NetRequestManager.get().netConfig?.privacyRule ?: return this
    if (!rule.matchesParamUrl(url)) return this
    return this.filterKeys { !rule.shouldRemoveParam(it, url) }
}
