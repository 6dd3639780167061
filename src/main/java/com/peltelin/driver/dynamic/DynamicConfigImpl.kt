package com.peltelin.driver.dynamic

import com.kflower.libdynamic.DynamicConfig

/** The app's settings for dynamic pages (KfDynamicHelper hands them to DynamicSdk). */
class DynamicConfigImpl : DynamicConfig.ConfigDelegate
