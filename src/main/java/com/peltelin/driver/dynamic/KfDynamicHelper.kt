/*
 * Sets up DynamicSdk by building a DynamicConfig from the Application with bridge, config and
 * tracker delegates, then passing it to DynamicSdk.init.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.kflower.libdynamic.DynamicConfig
import com.kflower.libdynamic.DynamicSdk

object KfDynamicHelper {
    fun init(app: Application) {
        DynamicSdk.init(
            DynamicConfig.Builder(app)
                .bridgeDelegate(DynamicBridgeImpl())
                .configDelegate(DynamicConfigImpl())
                .trackerDelegate(TrackDelegate())
                .build()
        )
    }
}
