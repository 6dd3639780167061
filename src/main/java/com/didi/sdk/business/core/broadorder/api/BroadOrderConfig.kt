/*
 * Carries the application the broad-order module was configured with, and the anti-cheat switch.
 * Builder collects the application, and build makes the config that BroadOrderService.init stores.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

/**
 * The broad-order module's config, given to [BroadOrderService.init] at the app's start;
 * [getInstance] is the config in force.
 */
class BroadOrderConfig private constructor(val application: Application?) {

    /** The grab and refuse buttons of an order card are always kept from accessibility clicks. */
    fun isAccessibilityAntiCheatEnabled(): Boolean = true

    class Builder {
        private var application: Application? = null

        fun setApplication(application: Application): Builder = apply { this.application = application }

        fun build(): BroadOrderConfig = BroadOrderConfig(application)
    }

    companion object {
        /**
         * DEFAULT has no application, so callers that read the config before init get a null
         * application rather than a null config.
         */
        private val DEFAULT = BroadOrderConfig(null)

        /** The config the service was started with, a default one before. */
        @JvmStatic
        fun getInstance(): BroadOrderConfig = BroadOrderService.getInstance().config ?: DEFAULT
    }
}
