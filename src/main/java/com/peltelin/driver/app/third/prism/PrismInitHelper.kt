/*
 * Gives Prism the app's package name and the host from the user store, and only then calls its
 * init.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.UserStore
import com.xiaojuchefu.prism.tool.Prism
import kotlin.jvm.JvmStatic

/**
 * @desc : 棱镜初始化
 */
object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // 设置包名
        Prism.setPackageName(app.packageName)
        // 设置Omega Host
        Prism.setOmegaHost(UserStore.getInstance().getOmegaHost())
        // Prism 初始化
        Prism.init(app)
    }
}
