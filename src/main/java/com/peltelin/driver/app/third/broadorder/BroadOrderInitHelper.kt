/*
 * Builds a broadcast-order configuration and hands it to the shared broadcast-order service.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderService
import kotlin.jvm.JvmStatic

/**
 * @desc : 广播订单组件初始化
 */
object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Only the application is set on the builder; no other option is configured here.
        val initConfig = BroadOrderConfig.Builder()
            .setApplication(app)
            .build()
        BroadOrderService.getInstance().init(initConfig)
    }
}
