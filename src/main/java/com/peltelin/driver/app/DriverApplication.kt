/*
 * Sets up the process when the app starts. onCreate first gives the base utilities the
 * Application. It then registers the package downloader's provider and runs each module's init
 * helper, and builds the scene map last. The shown providers and helpers reach the app through
 * SystemUtil and BusinessApi, so those two must come first.
 */
package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.app.scene.SceneManager
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.util.SystemUtil
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil
import com.didichuxing.pkg.download.core.DownloadCore
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.pkg.PkgDownloadProviderImpl
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.dynamic.KfDynamicHelper

/**
 * The app's start: runs the init helpers of the app's modules.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        SystemUtil.init(this)
        // DriverAppInfoProvider, HookPrefs and OrderServingTools read their context from here.
        BusinessApi.getInstance().init(this)
        ApolloSdk.init(this)
        SwarmUtil.setApplication(this)
        // DownloadCore.provider is lateinit, so it is set before any module can ask the downloader
        // for it.
        DownloadCore.provider = PkgDownloadProviderImpl(this)
        LogInitHelper.init(this)
        NetInitHelper.init(this)
        PayInitHelper.init(this)
        PrismInitHelper.init(this)
        BroadOrderInitHelper.init(this)
        KfDynamicHelper.init(this)
        // Run after the modules are set up, as the last step of start-up.
        SceneManager.initSceneMap(this)
    }
}
