/*
 * Maps a nullable calendar notice to a CalendarEvent, or null if the description is empty or the
 * start time, duration or remind time is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    return if (StringUtils.isEmpty(this?.description) || this?.startTime == null || this?.duration == null || this?.remindTime == null) null
    else CalendarUtil.CalendarEvent(
        title = this?.title.orEmpty(),
        description = this?.description.orEmpty(),
        startTime = 1000 * this?.startTime!!,
        endTime = 1000 * (this?.startTime!! + this?.duration!!),
        remindMinutes = ((this?.startTime!! - this?.remindTime!!) / 60).toInt()
    )
}
