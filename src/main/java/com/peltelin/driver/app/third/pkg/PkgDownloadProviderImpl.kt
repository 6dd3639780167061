/*
 * Answers the downloader's questions about the app. Whether the build is debuggable is decided
 * once, at construction, and picks both the environment name and the update host. The token and
 * city are read from the stores at each call, so they follow login and city changes.
 */
package com.peltelin.driver.app.third.pkg

import android.app.Application
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * What the app gives the offline package downloader: its Application and its environment, "debug"
 * for a debuggable build and "online" otherwise, with that environment's update host; the session's
 * token and city from the stores.
 */
class PkgDownloadProviderImpl(private val app: Application) : PkgDownloadProvider {
    /**
     * Read once from the manifest flags. For example, a debuggable build gets "debug" and
     * UPDATE_HOST_DEBUG, and a release build gets "online" and UPDATE_HOST.
     */
    private val debug = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getApplication(): Application = app

    override fun getXenv(): String = if (debug) "debug" else "online"

    /**
     * A new empty Logger on each call, since the interface declares nothing to implement.
     */
    override fun getLogger(): Logger = object : Logger {}

    /**
     * Null gives no adapter, so the downloader uses its own HTTP client.
     */
    override fun getHttpAdapter(): IHttpAdapter? = null

    override fun getToken(): String? = LoginStore.getInstance().getToken()

    override fun getUpdateHost(): String = if (debug) PkgConstant.UPDATE_HOST_DEBUG else PkgConstant.UPDATE_HOST

    /**
     * The city id is turned into text at call time, so it follows city changes.
     */
    override fun getCityId(): String? = CityStore.getInstance().getCityId().toString()

    override fun pollInterval(): Int = PkgConstant.INTERVAL
}
