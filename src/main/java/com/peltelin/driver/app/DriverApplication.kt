package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.BusinessApi
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil

/**
 * The app's start: runs the init helpers of the app's modules.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        BusinessApi.getInstance().init(this)
        SwarmUtil.setApplication(this)
    }
}
