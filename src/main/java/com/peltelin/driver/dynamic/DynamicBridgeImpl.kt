package com.peltelin.driver.dynamic

import com.kflower.libdynamic.DynamicConfig

/** The app's native bridge for dynamic pages (KfDynamicHelper hands it to DynamicSdk). */
class DynamicBridgeImpl : DynamicConfig.BridgeDelegate
