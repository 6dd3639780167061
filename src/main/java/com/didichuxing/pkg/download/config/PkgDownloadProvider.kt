/*
 * A host implements this service interface to give the download code its application, environment
 * tag, logger and network settings. The nullable getters let an implementation leave those values
 * unset.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * TrackReporter reads getXenv() from this provider on every tracked event.
 */
@ServiceInterface
interface PkgDownloadProvider {
    fun getApplication(): Application

    fun getXenv(): String

    fun getLogger(): Logger

    fun getHttpAdapter(): IHttpAdapter?

    fun getToken(): String?
    fun getUpdateHost(): String?

    fun getCityId(): String?
    fun pollInterval(): Int?
}
