package com.didi.sdk.business.core.carstatus.api.boom.model

/** A tag chip of a privilege. */
data class TagInfo(val text: String? = null)
