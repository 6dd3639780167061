/*
 * Holds the order-boom config; every field is nullable with a null default, so an instance can be
 * built with any of them left out.
 */
package com.didi.sdk.business.core.assistantwindow.api.model

/** The order-boom windows (epoch seconds), and how long before one the driver is told it is coming ([diff], s). */
data class OrderBoomConf(
    val diff: Long? = null,
    val ranges: List<BoomRange>? = null
) {
    data class BoomRange(val start: Long? = null, val end: Long? = null)
}
