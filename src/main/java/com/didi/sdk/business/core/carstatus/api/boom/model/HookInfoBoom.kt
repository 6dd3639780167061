package com.didi.sdk.business.core.carstatus.api.boom.model

/** The order-boom intercept's data. */
class HookInfoBoom {
    /** One privilege of the list: [content] marks its highlighted parts with braces (HighlightUtils). */
    data class PrivilegeInfo(
        val title: String? = null,
        val content: String? = null,
        val tags: List<TagInfo>? = null
    )
}
