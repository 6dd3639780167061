/*
 * Extension callable on a null String without a safe call.
 */
package com.didi.sdk.business.core.home.util

/**
 * 判断内容是否为空或无效（"null" 或 "[]"）
 */
fun String?.contentIllegal(): Boolean {
    return this.isNullOrEmpty() || "null" == this || "[]" == this
}
