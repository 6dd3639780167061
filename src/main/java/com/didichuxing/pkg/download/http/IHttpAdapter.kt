package com.didichuxing.pkg.download.http

/**
 * An HTTP client that a host may hand to the downloader in place of its own.
 */
interface IHttpAdapter
