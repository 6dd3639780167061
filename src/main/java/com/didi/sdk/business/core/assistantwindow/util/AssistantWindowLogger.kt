/*
 * Holds the tag under which the assistant window module logs.
 */
package com.didi.sdk.business.core.assistantwindow.util

/** The assistant window module's log tag. */
object AssistantWindowLogger {
    const val TAG = "AssistantWindow"
}
