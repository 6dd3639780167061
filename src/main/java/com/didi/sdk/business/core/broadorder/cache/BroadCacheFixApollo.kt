/*
 * Holds three on/off switches for broad-order cache fixes, loaded from the
 * kfdriver_broadorder_cache_fix toggle at first use and reloaded on each change callback. The
 * accessors read the cached ints, and after each reload every registered listener is told the
 * current location-report switch.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.LogService
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Params default to 0, so each switch stays off unless the toggle sets it; only the value 1
     * turns one on, so 2 or -1 also read as off.
     */
    private var allowClearWhenGlobalPushResult = 0
    private var allowClearWhenMemoryExpired = 0
    private var allowCheckWhenLocationReport = 0

    @JvmStatic
    fun allowClearWhenGlobalPushResultToggle(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }

    @JvmStatic
    fun allowClearWhenMemoryExpiredToggle(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    @JvmStatic
    fun allowCheckWhenLocationReportToggle(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    @JvmStatic
    fun registerToggleChangeListener(listener: ToggleChangeListener) {
        // The set is backed by a concurrent map, so adding the same listener twice still yields
        // one callback per refresh.
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: ToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    interface ToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }

    private val mToggleChangeListeners = Collections.newSetFromMap(ConcurrentHashMap<ToggleChangeListener, Boolean>())

    /**
     * This must stay below the listener set, because initializers run in source order and the
     * refreshConfig call here notifies that set.
     */
    init {
        val toggle = ApolloProvider.getInstance().getToggle("kfdriver_broadorder_cache_fix",
            { refreshConfig(it) })
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowClearWhenGlobalPushResult = toggle.getExperiment().getParam("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired = toggle.getExperiment().getParam("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport = toggle.getExperiment().getParam("allow_check_when_location_report", 0)

        // Notify over a snapshot so listeners may unregister while being called
        mToggleChangeListeners.toList().forEach {
            // This is sent on every refresh, even when this switch did not change.
            it.onLocationReportChanged(allowCheckWhenLocationReportToggle())
        }

        LogService.getInstance().info(TAG, "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, allow_clear_when_memory_expired=$allowClearWhenMemoryExpired," +
                " allow_check_when_location_report=$allowCheckWhenLocationReport")
    }


}
