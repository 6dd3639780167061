package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.BusinessApi
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil
import com.didichuxing.pkg.download.core.DownloadCore
import com.peltelin.driver.app.third.pkg.PkgDownloadProviderImpl

/**
 * The app's start: runs the init helpers of the app's modules.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        BusinessApi.getInstance().init(this)
        ApolloSdk.init(this)
        SwarmUtil.setApplication(this)
        DownloadCore.provider = PkgDownloadProviderImpl(this)
    }
}
