/*
 * Declares the contract for a controller that reports whether an order boom flow is intercepted
 * and takes an optional listener for the intercept dialog's bottom-button clicks; the companion
 * key names a Bundle entry for calendar notice data.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    /**
     * 判断是否拦截
     */
    fun isIntercepted(): Boolean

    /**
     * 代理弹窗点击事件
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    interface OnDialogListener {

        /**
         * 底部按钮点击
         * @param type 某个按钮
         * @param bundle 某个按钮的某些数据，如日历点击
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {

        /**
         * 添加日历数据
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
