/*
 * Initializes the shared log service, preferring a configuration the store already holds for this
 * application and otherwise building one from the driver token, device id, phone and a
 * crash-message callback.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigStore
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.util.CrashUtil
import kotlin.jvm.JvmStatic

/**
 * @desc : 日志组件初始化
 */
object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // 获取当前已有的日志配置
        val logConfig = LogConfigStore.getInstance().getConfig(app)
        // 如果已有配置，直接使用该配置进行初始化
        if (logConfig != null) {
            LogService.getInstance().init(logConfig)
            // Returning here keeps the stored configuration from being replaced by the one built
            // below.
            return
        }
        // 初始化
        LogService.getInstance().init(
            LogConfig.Builder()
                .setApplication(app) // 设置上下文
                .setToken(DriverInfo.getInstance().getToken()) // 设置日志token
                .setBaseUrl("https://logcollect.example/") // 日志上报域名
                .setDeviceId(DeviceInfo.getInstance().getDeviceId() ?: "") // 设置设备号
                .setPhone(DeviceInfo.getInstance().getPhone() ?: "") // 设置手机号
                .setCrashHandler { th -> CrashUtil.createCrashMessage(app, th) }
                .build()
        )
    }
}
