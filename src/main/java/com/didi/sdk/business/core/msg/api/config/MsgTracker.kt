package com.didi.sdk.business.core.msg.api.config

/**
 * Analytics of the message centre.
 */
object MsgTracker {

    /** Where the business side takes the message centre's analytics events. */
    interface ITrackerDelegate
}
