/*
 * Contract for sending a named event with its data map.
 */
package com.didi.tools.jvmti.report

/**
 * 对外上报接口
 */
interface Reporter {
    fun report(key: String, info: Map<String, Any>)
}
