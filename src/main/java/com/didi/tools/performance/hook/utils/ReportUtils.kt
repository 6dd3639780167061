/*
 * Sends hook and thread-suspend problems as Omega events, each tagged with a fixed SDK version
 * string and the device model from SafeCollector. The init-error and hook-error reports are
 * one-shot: each reads its own HookPrefs flag, returns early if the flag is set, and sets it only
 * after trackEvent. A throw from tracking therefore leaves the flag unset and allows a later
 * attempt. The two message reports emit an event on every call, with a type and message supplied
 * by the caller.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector

class ReportUtils {
    companion object {
        const val TYPE_ABORT_HOOK_INIT: String = "2"
        const val TYPE_ABORT_HOOK_TIME_OUT: String = "3"
        const val TYPE_ABORT_HOOK_ERROR: String = "1"
        private const val hook_io_thread_msg: String = "tech_hook_io_thread_msg"
        private const val tech_hook_io_thread_init_error: String =
            "tech_hook_io_thread_init_error"  // io线程初始化异常
        private const val hook_io_thread_error: String =
            "tech_hook_io_thread_error"

        const val TYPE_TI_HOOK_INIT_CHECK : String = "0"
        const val TYPE_TI_HOOK_START_ERROR : String = "4"

        /**
         * These codes reuse values from the group above, so TYPE_TI_HOOK_NO_START_ERROR and
         * TYPE_TI_HOOK_INIT_CHECK are both "0" and cannot be told apart by value.
         */
        const val TYPE_TI_HOOK_NO_START_ERROR : String = "0"
        const val TYPE_TI_HOOK_GET_INFO_CHECK : String = "1"
        const val TYPE_TI_HOOK_GET_INFO_ERROR : String = "2"

        private const val tech_thread_suspend_abort_hook: String =
            "tech_thread_suspend_abort_hook"

        /**
         * 上报初始化时异常
         */
        @JvmStatic
        fun reportInitError() {
            // The is_init_reported flag is a separate key from reportHookError's is_reported, so
            // sending one report does not suppress the other.
            if (HookPrefs.getInstance().getBoolean("is_init_reported", false)) {
                return
            }

            val params: MutableMap<String, Any> = HashMap()
            // The same version literal is repeated in every report here, so a version change must
            // update each copy.
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModelInfo().toString()

            // 上报
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, params)

            // 标记已经上报
            HookPrefs.getInstance().putBoolean("is_init_reported", true)
        }

        /**
         * 上报Hook IO线程时异常
         *
         * @param allow Hook IO线程开关
         */
        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // 如果已经上报过，则忽略
            if (HookPrefs.getInstance().getBoolean("is_reported", false)) {
                // Once the report has been sent, later calls return here even if allow differs, so
                // only the first allow value is recorded.
                return
            }

            val params: MutableMap<String, Any> = HashMap()
            params["allow"] = allow
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModelInfo().toString()

            // 上报
            OmegaSDK.trackEvent(hook_io_thread_error, params)

            // 标记已经上报
            HookPrefs.getInstance().putBoolean("is_reported", true)
        }


        /**
         * 上报自定义错误信息
         */
        @JvmStatic
        fun reportTIHookMsg(type:String, msg : String) {
            // There is no once-only flag here, so repeated calls send repeated events.
            val params: MutableMap<String, Any> = HashMap()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModelInfo().toString()
            // 上报
            OmegaSDK.trackEvent(hook_io_thread_msg, params)
        }

        /**
         * 上报自定义错误信息
         */
        @JvmStatic
        fun reportThreadSuspendAbortHook(type:String, msg : String) {
            // Builds the same payload as reportTIHookMsg but sends it under the thread-suspend
            // event name.
            val params: MutableMap<String, Any> = HashMap()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModelInfo().toString()
            // 上报
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, params)
        }

    }
}
