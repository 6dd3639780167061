/*
 * Checks how ConfigManager turns the the_one_executors_config toggle into an ExecutorConfig.
 * ApolloSdk.reload swaps in a JSON toggle and getConfigFromApollo reads it. saveConfig2Sp and
 * getConfigFromSp carry that reading through SharedPreferences. Each path falls back to
 * getDefaultConfig when the toggle is off or a value can't be read, so the tests compare against
 * it directly.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    /**
     * Reloads the whole toggle store, so each call replaces whatever an earlier step set. The
     * params text is spliced in raw between braces.
     */
    private fun toggle(allow: Boolean, params: String) =
        ApolloSdk.reload("""{"the_one_executors_config": {"allow": $allow, "params": {$params}}}""")

    private val full = """"cpuCoreOpt": 4, "ioMaxSize": 64, "cpuCacheSize": 32, "keepAliveTime": 30000,
        "trace": 1, "cpuPriority": 5, "ioPriority": 3, "strategy": 2"""
    /**
     * Arguments follow the key order of full. A trace of 1 becomes true, and keepAliveTime is a
     * Long.
     */
    private val fromFull = ExecutorConfig(4, 64, 32, 30000L, true, 5, 3, 2)

    @Test
    fun configFromApollo() {
        toggle(true, full)
        assertEquals(fromFull, ConfigManager.getConfigFromApollo())
        // missing params take their defaults; a missing trace reads 0, so tracing is off
        toggle(true, """"cpuCoreOpt": 2""")
        // Shows the defaults for absent keys: 128 for ioMaxSize and cpuCacheSize, 15000 for
        // keepAliveTime, and -1 for both priorities and the strategy.
        assertEquals(ExecutorConfig(2, 128, 128, 15000L, false, -1, -1, -1), ConfigManager.getConfigFromApollo())
        // a stored null trace turns tracing on; a null number gives the whole default config
        toggle(true, """"trace": null""")
        assertEquals(true, ConfigManager.getConfigFromApollo().trace)
        toggle(true, """"cpuCoreOpt": null, "ioMaxSize": 64""")
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromApollo())
        // With allow false the params are ignored, even though full is complete.
        toggle(false, full)
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromApollo())
    }

    @Test
    fun sharedPreferencesRoundTrip() {
        val app = RuntimeEnvironment.getApplication()
        toggle(true, full)
        // The save comes after the toggle, so it stores the config read from full.
        ConfigManager.saveConfig2Sp(app)
        assertEquals(fromFull, ConfigManager.getConfigFromSp(app))

        // a value stored under another type makes the whole read fall back to defaults
        app.getSharedPreferences(ConfigManager.SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
            .putString("keep_alive_time", "x").commit()
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromSp(app))

        // Saving while the toggle is off makes the next read come back as the defaults.
        toggle(false, full)
        ConfigManager.saveConfig2Sp(app)
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromSp(app))
    }
}
