package com.peltelin.driver.app

import android.app.Application

/**
 * The app's start: runs the init helpers of the app's modules.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
