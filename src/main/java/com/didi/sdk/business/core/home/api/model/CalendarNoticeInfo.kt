package com.didi.sdk.business.core.home.api.model

/** The server's order-boom reminder for the driver's calendar; times in epoch seconds, [duration] in seconds. */
data class CalendarNoticeInfo(
    val title: String? = null,
    val description: String? = null,
    val startTime: Long? = null,
    val duration: Long? = null,
    val remindTime: Long? = null
)
