/*
 * Supplies the broad-order cache expiry time from the kfdriver_broadorder_cache toggle. The value
 * is read when the object is first used and re-read each time the provider invokes the change
 * callback. It falls back to one hour when the param is absent.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.LogService
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {

    private const val TAG = "BroadCacheApollo"

    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    private var cacheExpireTimeSecond = 0

    @JvmStatic
    fun cacheExpireTimeMsToggle(): Long {
        // Long multiplication keeps large second values from overflowing Int; e.g. 3600 s gives
        // 3,600,000 ms.
        return cacheExpireTimeSecond * 1000L
    }

    init {
        val toggle = ApolloProvider.getInstance().getToggle("kfdriver_broadorder_cache",
            { refreshConfig(it) })
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond = toggle.getExperiment().getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)

        LogService.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
