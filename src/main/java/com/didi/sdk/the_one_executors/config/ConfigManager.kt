/*
 * Builds the executor configuration from three sources: hard-coded defaults, a remote Apollo
 * experiment and a local SharedPreferences file. saveConfig2Sp fetches the remote values and
 * writes them under the KEY_* names, and getConfigFromSp reads them back, so a read returns remote
 * values only after an earlier save. Each failure or missing-value path yields the same values as
 * getDefaultConfig, because every fallback literal repeats those defaults. SP_CONFIG_NAME is used
 * as both the experiment name and the preferences file name.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import com.didi.sdk.the_one_executors.util.LogUtil
import com.didichuxing.apollo.sdk.ApolloSdk

object ConfigManager {

    const val SP_CONFIG_NAME = "the_one_executors_config"

    /**
     * Preference keys differ from the remote parameter names, e.g. io_max_size here versus
     * ioMaxSize in Apollo, so saving and reading must both use these constants.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    /*
    * 默认参数
    * */
    fun getDefaultConfig(): ExecutorConfig {
        // keepAliveTime evaluates to 15 * 1000 = 15000, the same figure both readers use as their
        // fallback.
        return ExecutorConfig(
            cpuCoreOpt = -1,
            ioMaxSize = 128,
            cpuCacheSize = 128,
            keepAliveTime = 15 * 1000,
            trace = false,
            cpuPriority = -1,
            ioPriority = -1,
            strategy = -1
        )
    }

    /*
    * 远程参数
    * */
    fun getConfigFromApollo(): ExecutorConfig {
        return try {
            val experiment = ApolloSdk.getExperiment(SP_CONFIG_NAME)
            // A disabled experiment returns defaults without reading any params.
            if (experiment.isEnabled) {
                val params = experiment.params
                // a missing value fails the not-null check and falls back to the default config
                val cpuCoreOpt = params.getParam("cpuCoreOpt", -1)
                val ioMaxSize =
                    params.getParam("ioMaxSize", 128)
                val cpuCacheSize =
                    params.getParam("cpuCacheSize", 128)
                val keepAliveTime =
                    params.getParam("keepAliveTime", (15 * 1000).toLong())
                val trace = params.getParam<Int?>("trace", 0)
                val cpuPriority = params.getParam("cpuPriority", -1)
                val ioPriority = params.getParam("ioPriority", -1)
                val strategy =
                    params.getParam("strategy", -1)

                // The remote trace flag is an integer, so 0 gives false and any other value, such
                // as 1, gives true.
                ExecutorConfig(cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                    trace != 0,
                    cpuPriority, ioPriority, strategy)
            } else {
                getDefaultConfig()
            }

        } catch (e: Exception) {
            // Any exception while fetching or reading params is logged and turned into the default
            // config instead of propagating.
            LogUtil.e("Apollo getConfig error: ${e.message}")
            getDefaultConfig()
        }
    }

    fun saveConfig2Sp(context: Context) {
        val config = getConfigFromApollo()
        LogUtil.i("save to sp : $config")
        val prefs = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
        val edit = prefs.edit()

        // The first apply is Kotlin's scope function grouping the puts; the trailing apply() is
        // the Editor's, which updates memory at once and writes to disk asynchronously.
        edit.apply {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_P, config.cpuPriority)
            putInt(KEY_IO_P, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
        }.apply()
    }


    /**
     * A key that is absent falls back to its default, so a file that was never saved reads as
     * getDefaultConfig(); a value stored under a key with a different type throws, and the catch
     * then returns defaults.
     */
    fun getConfigFromSp(context: Context): ExecutorConfig =
        try {
            val prefs = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            val cpuCoreOpt =
                prefs.getInt(KEY_CPU_CORE_OPT, -1)

            val ioMaxSize = prefs.getInt(KEY_IO_MAX_SIZE, 128)

            val cpuCacheSize =
                prefs.getInt(KEY_CPU_CACHE_SIZE, 128)

            val keepAliveTime =
                prefs.getLong(KEY_KEEP_ALIVE_TIME, (15 * 1000).toLong())

            val trace =
                prefs.getBoolean(KEY_TRACE, false)

            val cpuPriority =
                prefs.getInt(KEY_CPU_P, -1)
            val ioPriority =
                prefs.getInt(KEY_IO_P, -1)
            val strategy =
                prefs.getInt(KEY_STRATEGY, -1)
            ExecutorConfig(
                cpuCoreOpt,
                ioMaxSize,
                cpuCacheSize,
                keepAliveTime,
                trace,
                cpuPriority,
                ioPriority,
                strategy
            ).also {
                LogUtil.i("readFromSp: $it")
            }
        } catch (e: Exception) {
            LogUtil.e("getConfigSP failed ${e.message}")
            getDefaultConfig()
        }


}
