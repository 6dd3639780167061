/*
 * Holds one process-wide provider for the downloader's code to read. DriverApplication.onCreate
 * assigns it at start.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * The offline package downloader's core: it holds the provider that the host app registers at
 * its start.
 */
object DownloadCore {
    /**
     * lateinit: reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var provider: PkgDownloadProvider
}
