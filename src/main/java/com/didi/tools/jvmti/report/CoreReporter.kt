/*
 * Forwards JVMTI events to Omega.trackEvent, and its constants are the map keys and state values
 * used in event payloads.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

/**
 * JVMTI default reporter
 */
object CoreReporter : Reporter {

    private const val REPORT_KEY = "tech_jvmti_apm"
    // key
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val JVMTI_STATE ="jvmti_state"
    // state code
    const val DISABLE = "disable"
    const val ENABLE = "enable"
    const val ERROR = "error"
    const val INFO = "info"

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    /**
     * Files any payload under the fixed tech_jvmti_apm event name, so callers tell these events
     * apart only by the map contents.
     */
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }
}
