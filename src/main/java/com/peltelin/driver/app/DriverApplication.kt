package com.peltelin.driver.app

import android.app.Application
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil

/**
 * The app's start: runs the init helpers of the app's modules.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ApolloSdk.init(this)
        SwarmUtil.setApplication(this)
    }
}
