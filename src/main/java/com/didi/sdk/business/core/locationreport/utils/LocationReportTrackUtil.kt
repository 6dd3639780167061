/*
 * Counts consecutive location-upload errors and sends one tracking event each time the count
 * reaches a limit read from a remote toggle. When the companion object initializes, it reads the
 * limit and registers itself to re-read it whenever the toggle changes. Callers report each
 * failure through trackLocReportErr with one of the ERR_TYPE constants. Calling
 * resetLocReportErrCount clears the count, so only errors without a reset between them add up. A
 * limit of zero or less disables counting.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleServiceManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackService
import com.didichuxing.apollo.sdk.IToggle

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        // 连续上传坐标错误次数限制
        private var locUploadErrCountLimit = 0
        // 当前连续上传坐标错误次数
        private var locUploadErrCount = 0

        init {
            // Passing this as the listener means onToggleChanged refreshes the limit after this
            // first read.
            refreshLocReportErrCountLimit(
                    ToggleServiceManager.getInstance()
                        .getToggle("kfdriver_mixing_err_report", false, this))
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            locUploadErrCountLimit = if (toggle.allow()) {
                // A disabled toggle, a missing experiment or an absent parameter all give 0, which
                // turns monitoring off.
                toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                0
            }
            if (locUploadErrCountLimit > 0) {
                LogService.getInstance().info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                LogService.getInstance().info("${TAG}坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While disabled, errors are ignored and locUploadErrCount keeps whatever value it
            // had.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                LogService.getInstance().info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                TrackService.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

        // Marks an error type value passed to trackLocReportErr
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        const val ERR_TYPE_LOC_EMPTY = 0x01
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 0x02
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 0x03
        const val ERR_TYPE_REPORT_EXCEPTION = 0x04

    }

}
