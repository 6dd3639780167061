/*
 * The app implements this once, and NetClient asks it for the base url, the common params and
 * headers, the privacy strategy, the optional configs and when to end the session.
 */
package com.didi.sdk.foundation.net.core

import android.content.Context
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetJsonCompatConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor

/** What the app gives NetClient at start: base url, common params and headers, session handling. */
interface NetInitCallBack {
    fun getAppContext(): Context

    /** The base url of requests that name only an api (or a relative url). */
    fun getDefaultBaseApiUrl(): String

    /** Ends the session; called when an answer's errno is an invalid ticket. */
    fun logout(reason: String?)

    /**
     * Null means no privacy rule; NetConfig takes a nullable privacyRule.
     */
    fun getNetPrivacyParamStrategy(): INetPrivacyParamStrategy?

    fun getResponseInterceptor(): INetResponseInterceptor?

    fun getNewRequestConfig(): INetNewRequestConfig?

    fun getNetJsonCompatConfig(): INetJsonCompatConfig?

    fun getNetIDCConfig(): INetIDCConfig?

    fun isInvalidTicket(code: Int): Boolean

    /**
     * Gets the full url, so headers can differ per endpoint.
     */
    fun getCommonHeaders(url: String): Map<String, Any?>?

    fun getCommonParams(param: NetRequest, url: String): Map<String, Any?>?

    /** Requests whose url holds one of these paths are logged when [isDebuggable]. */
    fun getTargetApiPathForLogPrinter(): List<String>

    fun isDebuggable(): Boolean
}
