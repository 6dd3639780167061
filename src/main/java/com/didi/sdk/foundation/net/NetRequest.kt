/*
 * Holds one request as a fixed set of values, read by NetClient through the internal fields. The
 * Builder gathers them with chained setters, several of which are aliases: method(String), setApi
 * and apiName all set api, and method(NetRequestType) and setRequestType both set type. build()
 * copies the builder's state once, so changing the builder afterwards leaves requests already
 * built as they were. Unless set, a request is a POST form, answers on the main thread, has
 * caching on and sends the token.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One request for NetClient: a full [url], or an api name on a host (or on the default base url;
 * a url without a scheme counts as such a name), its params and how they travel, and where the
 * callback runs (the main thread unless WORKER).
 */
class NetRequest private constructor(builder: Builder) {
    internal val url = builder.url
    internal val host = builder.host
    internal val api = builder.api
    internal val type = builder.type
    /**
     * A fresh LinkedHashMap keeps the params in the order they were first added, and a later
     * param() on the builder does not reach this request.
     */
    internal val params: Map<String, Any?> = LinkedHashMap(builder.params)
    internal val token = builder.token
    internal val threadType = builder.threadType
    internal val cacheEnabled = builder.cacheEnabled
    private val loginRequired = builder.loginRequired

    /** Whether the session token goes with the request (unless setLoginRequired(false)). */
    fun needToken(): Boolean = loginRequired

    class Builder {
        internal var url: String? = null
        internal var host: String? = null
        internal var api: String? = null
        internal var type = NetRequestType.POST
        internal val params = LinkedHashMap<String, Any?>()
        internal var token: String? = null
        internal var threadType = ThreadType.MAIN
        internal var cacheEnabled = true
        internal var loginRequired = true

        /** The api name, sent to the host (or the default base url) plus this name. */
        fun method(apiName: String): Builder = apply { api = apiName }

        fun setApi(api: String): Builder = method(api)

        fun apiName(apiName: String): Builder = method(apiName)

        fun method(type: NetRequestType): Builder = apply { this.type = type }

        fun setRequestType(type: NetRequestType): Builder = method(type)

        /**
         * A repeated key replaces the earlier value but keeps its first position; a null value is
         * kept as null.
         */
        fun param(key: String, value: Any?): Builder = apply { params[key] = value }

        fun addParam(key: String, value: Any?): Builder = param(key, value)

        /**
         * A null map adds nothing; its entries overwrite params that have the same key.
         */
        fun params(values: Map<String, *>?): Builder = apply { values?.let { params.putAll(it) } }

        fun url(url: String): Builder = apply { this.url = url }

        /** A host name, or a base url with scheme and path. */
        fun setHost(host: String?): Builder = apply { this.host = host }

        /** A token sent as the "token" param, whatever the common params hold. */
        fun token(token: String?): Builder = apply { this.token = token }

        fun threadType(type: ThreadType): Builder = apply { threadType = type }

        fun setCacheEnabled(enabled: Boolean): Builder = apply { cacheEnabled = enabled }

        fun setLoginRequired(required: Boolean): Builder = apply { loginRequired = required }

        fun build(): NetRequest = NetRequest(this)
    }
}
