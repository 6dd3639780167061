/*
 * Builds tracking calls for the offline package engine. track() creates a PTracker with a fixed
 * engine name and version, and the helpers add the environment tag read from DownloadCore.provider
 * on each call.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackConfig
import com.didichuxing.pkg.download.core.DownloadCore

internal object TrackReporter {
    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extra = HashMap<String, Any>()
        // o_pkgtype is added only for a non-empty type, so the !! cannot throw; a null or "" type
        // yields a map holding only o_xenv.
        if (!TextUtils.isEmpty(pkgType)) {
            extra["o_pkgtype"] = pkgType!!
        }
        extra["o_xenv"] = DownloadCore.provider.getXenv()
        return extra
    }

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val model = TrackConfig()
        model.engineName = "Offline"
        model.engineVersion = "1.7.0"
        // Null or empty arguments leave the matching TrackConfig field at its default.
        if (!TextUtils.isEmpty(moduleName)) model.moduleName = moduleName
        if (!TextUtils.isEmpty(moduleVersion)) model.moduleVersion = moduleVersion
        if (!TextUtils.isEmpty(resource)) model.resource = resource
        return PTracker(model)
    }

    // 普簇事件start sdk内统计无pkg信息埋点
    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        // No o_pkgtype is set here, unlike getExtraMap.
        val extra = HashMap<String, Any>()
        extra["o_xenv"] = DownloadCore.provider.getXenv()
        track.trackStart(indicator, extra)
    }

    // 普簇事件end sdk内统计无pkg信息埋点
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val extra = HashMap<String, Any>()
        extra["o_xenv"] = DownloadCore.provider.getXenv()
        // The defaults "" and 0 let a success call pass only the flag.
        track.trackEnd(indicator, success, errorMsg, errorCode, extra)
    }
}
