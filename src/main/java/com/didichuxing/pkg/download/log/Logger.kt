package com.didichuxing.pkg.download.log

/**
 * The downloader's log sink, given by the host.
 */
interface Logger
