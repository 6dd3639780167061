/*
 * Reads feature switches and their experiment parameters from the Apollo toggle SDK, falling back
 * to defaults when a toggle has no experiment.
 */
package com.didi.speech.res.utils

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object SpeechConfigUtil {

    /**
     * 是否允许指定key的功能
     */
    fun allow(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).allow()
    }

    /**
     * 获取指定key下params里面的配置
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val experiment = Apollo.getToggle(switchKey).getExperiment()
        return if (experiment != null) experiment.getParam(key, defaultValue) else defaultValue
    }

    /**
     * 获取指定key下的params配置
     */
    fun getParams(apolloKey: String?): JSONObject? {
        // With no experiment this returns an empty object, but an experiment without a "params"
        // entry yields null from optJSONObject.
        val experiment = Apollo.getToggle(apolloKey).getExperiment() ?: return JSONObject()
        return experiment.toJson().optJSONObject("params")
    }

}
