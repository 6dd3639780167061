/*
 * Sends dock analytics events through the Omega tracker. Each static helper tracks a fixed event
 * id with the current page, dock status and dock sub-status as string parameters.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.Omega

class AssistantWindowOmegaUtil {

    companion object{
        /**
         * 埋点：悬浮窗控件点击时
         *
         * hh_dri_dock_ck
         * page 当前页面
         * dock_status 当前浮窗展示的状态
         * dock_status_sub 当前浮窗展示的子状态
         */
        @JvmStatic
        fun dockCheck(page: String, dock_status: String, dock_status_sub: String) {
            // The map keys match the parameter names in the KDoc. The values are passed on as
            // given, with no check for empty strings.
            Omega.getInstance().track("hh_dri_dock_ck", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }

        /**
         * 埋点：悬浮窗视图切换时
         *
         * hh_dri_dock_sw
         * page 当前页面
         * dock_status 当前浮窗展示的状态
         * dock_status_sub 当前浮窗展示的子状态
         */
        @JvmStatic
        fun dockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            // This uses the same fields as dockCheck; only the event id differs.
            Omega.getInstance().track("hh_dri_dock_sw", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }
    }
}
