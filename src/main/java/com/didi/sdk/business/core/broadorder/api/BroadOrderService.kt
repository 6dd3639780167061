/*
 * Stores the config passed to init in a volatile field, readable from any thread; a later init
 * replaces it, and only init can set it.
 */
package com.didi.sdk.business.core.broadorder.api

/** The broad-order module's entry: the app starts it with its config. */
class BroadOrderService private constructor() {

    @Volatile
    var config: BroadOrderConfig? = null
        private set

    fun init(config: BroadOrderConfig) {
        this.config = config
    }

    companion object {
        private val INSTANCE = BroadOrderService()

        @JvmStatic
        fun getInstance(): BroadOrderService = INSTANCE
    }
}
