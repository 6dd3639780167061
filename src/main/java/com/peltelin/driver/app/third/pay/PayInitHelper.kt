/*
 * Registers a pay-parameter provider whose getters read the pay host, app key and driver id each
 * time they are invoked, not once when init runs.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.PayParams
import com.didi.sdk.business.api.UserStore
import com.peltelin.driver.app.AppConfig
import kotlin.jvm.JvmStatic

/**
 * @desc : 支付参数初始化
 */
object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PayManager.getInstance().register(object : PayParams.Provider {
            override fun getEnv(): Int {
                return 2
            }

            override fun getPayHost(): String {
                return UserStore.getInstance().getPayHost()
            }

            override fun getAppId(): String {
                return AppConfig.getAppKey()
            }

            override fun getChannelCode(): String {
                // Places the current driver id between fixed parts, so driver id 42 yields
                // "101-42-001".
                return String.format("101-%s-001", DriverInfo.getInstance().getDriverId())
            }
        })
    }
}
