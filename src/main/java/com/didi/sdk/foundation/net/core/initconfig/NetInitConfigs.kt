/*
 * Declares the app's privacy strategy, which pairs a url check with a per-key check, for headers
 * and for params separately, and four empty marker interfaces that the init callback may return.
 */
package com.didi.sdk.foundation.net.core.initconfig

/**
 * The app's privacy rule: which request params and headers must not leave the app for a url.
 * NetClient hands it to NetRequestManager's config, where removePrivacyParam/removePrivacyHeader
 * read it.
 */
interface INetPrivacyParamStrategy {
    fun matchesHeaderUrl(url: String): Boolean

    fun shouldRemoveHeader(key: String, url: String): Boolean

    fun matchesParamUrl(url: String): Boolean

    fun shouldRemoveParam(key: String, url: String): Boolean
}

/** Optional parts of the init callback that the app does not use (it returns null for each). */
interface INetResponseInterceptor

interface INetNewRequestConfig

interface INetJsonCompatConfig

interface INetIDCConfig
