/*
 * A singleton that needs init first to set its NetInitCallBack; without it, requests still go out,
 * but with no common params or headers, and a relative url with no host fails as a malformed URL.
 * send and its three aliases queue run; run builds the url, params and headers, post does a
 * blocking POST over HttpURLConnection, and the outcome is delivered on the same thread or posted
 * through ThreadUtils, depending on the request's threadType. answerType finds the callback's type
 * argument by reflection, so Gson knows what to build.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.privacy.removePrivacyHeader
import com.didi.sdk.foundation.net.privacy.removePrivacyParam
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.TimeUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's HTTP client. Each request is POSTed from a worker thread to its url, through
 * [HostSetting]: the init callback's common params (after removePrivacyParam) go first, the
 * request's own params over them, its common headers (after removePrivacyHeader) with it. The JSON
 * answer is parsed with Gson into the callback's type and handed to onReceiveResponse, whatever its
 * errno; an HTTP failure, an unreadable answer, or an errno the init callback calls an invalid ticket
 * (which logs the user out first) reaches onReceiveError.
 */
class NetClient private constructor() {
    @Volatile
    private var initCallBack: NetInitCallBack? = null

    fun init(callback: NetInitCallBack) {
        initCallBack = callback
        // Also gives NetRequestManager a config with the privacy strategy; calling init again
        // replaces both.
        NetRequestManager.get().netConfig = NetConfig(callback.getNetPrivacyParamStrategy())
    }

    fun <T> send(request: NetRequest, callback: NetRequestCallback<T>?) {
        // Returns at once; run does the blocking work on the thread ThreadUtils.execute picks.
        ThreadUtils.execute { run(request, callback) }
    }

    /**
     * Same as send, as are execute and request.
     */
    fun <T> sendRequest(request: NetRequest, callback: NetRequestCallback<T>?) = send(request, callback)

    fun <T> execute(request: NetRequest, callback: NetRequestCallback<T>?) = send(request, callback)

    fun <T> request(request: NetRequest, callback: NetRequestCallback<T>?) = send(request, callback)

    private fun <T> run(request: NetRequest, callback: NetRequestCallback<T>?) {
        // Read once, so one request uses one callback even if init runs meanwhile.
        val init = initCallBack
        val url = urlOf(request, init)
        val params = LinkedHashMap<String, Any?>()
        // Common params go in first, so a request param with the same key overrides them: common
        // a=1, b=2 and request b=3 send a=1, b=3, in that insertion order.
        init?.getCommonParams(request, url)?.toMutableMap().removePrivacyParam(url)?.let { params.putAll(it) }
        params.putAll(request.params)
        // A non-null token is set last and overrides a token from either map.
        request.token?.let { params["token"] = it }
        // Headers come only from the init callback; with none, the map is empty.
        val headers = init?.getCommonHeaders(url)?.toMutableMap().removePrivacyHeader(url).orEmpty()
        var answer: T? = null
        var failure: BaseNetResponse? = null
        try {
            // The url is resolved through HostSetting only for sending; the unresolved url is used
            // for logging and as the callback id.
            val body = post(HostSetting.resolve(url), request, params, headers)
            // The exchange is logged only when the build is debuggable and the url contains one of
            // the listed api paths.
            if (init != null && init.isDebuggable() && init.getTargetApiPathForLogPrinter().any { url.contains(it) }) {
                LogService.getInstance().d(TAG, "$url $params -> $body")
            }
            // Parsed once into a tree and read twice: first as the envelope, then as the
            // callback's type.
            val json: JsonElement = JsonParser.parseString(body)
            val envelope = GSON.fromJson(json, BaseNetResponse::class.java)
            // A JSON null body gives a null envelope.
            if (envelope == null) {
                failure = failed(-1, "empty answer from $url")
            } else if (envelope.errno != 0 && init != null && init.isInvalidTicket(envelope.errno)) {
                init.logout(envelope.errmsg)
                failure = envelope
            } else {
                // A body that does not fit the chosen type throws JsonParseException, which is
                // caught below.
                answer = GSON.fromJson(json, answerType(callback))
            }
        } catch (e: HttpException) {
            // Caught before the IOException it extends, so the HTTP status becomes errno, e.g.
            // 503.
            failure = failed(e.code, e.message)
        } catch (e: IOException) {
            // Timeouts, connection errors and malformed urls end here with errno -1.
            failure = failed(-1, e.toString())
        } catch (e: JsonParseException) {
            failure = failed(-1, "unreadable answer from $url")
        }
        // A null callback still sends the request; only delivery is skipped.
        if (callback == null) return
        val deliver = Runnable {
            // Exactly one of the two methods runs, with the unresolved url as id.
            if (failure == null) callback.onReceiveResponse(url, answer) else callback.onReceiveError(url, failure)
        }
        // ThreadType.WORKER delivers on the thread that ran the request; any other type goes
        // through ThreadUtils.post.
        if (request.threadType == ThreadType.WORKER) deliver.run() else ThreadUtils.post(deliver)
    }

    /**
     * Extends IOException so post can throw it with its IO failures while keeping the status code.
     */
    private class HttpException(val code: Int, message: String) : IOException(message)

    companion object {
        private const val TAG = "NetClient"
        /**
         * Applied to connect and read separately, 15 seconds each.
         */
        private const val TIMEOUT_MS = 15_000
        private val GSON = Gson()
        private val INSTANCE = NetClient()

        @JvmStatic
        fun getInstance(): NetClient = INSTANCE

        private fun urlOf(request: NetRequest, init: NetInitCallBack?): String {
            // url wins over api; a target that contains :// is used as it is.
            val target = request.url ?: request.api.orEmpty()
            if (target.contains("://")) return target
            val base = request.host?.let { if (it.contains("://")) it else "https://$it" }
                ?: init?.getDefaultBaseApiUrl() ?: return target
            return base.trimEnd('/') + "/" + target.trimStart('/')
        }

        private fun post(url: String, request: NetRequest, params: Map<String, Any?>, headers: Map<String, Any?>): String {
            val json = request.type == NetRequestType.POST_JSON
            // Form bodies skip null values and URL-encode keys and values: a=1 and b="x y" give
            // a=1&b=x+y.
            val body = if (json) GSON.toJson(params) else params.entries.filter { it.value != null }
                .joinToString("&") { enc(it.key) + "=" + enc(it.value.toString()) }
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                // HTTP caching follows the request's cacheEnabled.
                connection.useCaches = request.cacheEnabled
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type",
                    (if (json) "application/json" else "application/x-www-form-urlencoded") + "; charset=utf-8")
                headers.forEach { (key, value) -> if (value != null) connection.setRequestProperty(key, value.toString()) }
                // toByteArray encodes UTF-8, matching the charset named in Content-Type.
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Reading responseCode sends the request and waits for the status line.
                val code = connection.responseCode
                // Any status outside 200–299 fails: 304 or 404 becomes an HttpException carrying
                // that code.
                if (code / 100 != 2) throw HttpException(code, "HTTP $code from $url")
                // getDate is 0 when the answer has no Date header, so the clock is synced only
                // from a real server date.
                if (connection.date > 0) TimeUtils.Clock.sync(connection.date)
                // The body is read fully and decoded as UTF-8.
                return connection.inputStream.use { it.readBytes().decodeToString() }
            } finally {
                // Runs on success and on every exception, so the connection is always released.
                connection.disconnect()
            }
        }

        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

        /**
         * Builds a failure envelope: the HTTP code or -1, and a message.
         */
        private fun failed(code: Int, message: String?) = BaseNetResponse().apply {
            errno = code
            errmsg = message
        }

        /** The T of the callback's NetRequestCallback<T>; the bare envelope when it names none. */
        private fun answerType(callback: Any?): Type {
            var type: Class<*>? = callback?.javaClass
            while (type != null) {
                for (supertype in type.genericInterfaces) {
                    if (supertype is ParameterizedType && supertype.rawType == NetRequestCallback::class.java) {
                        val arg = supertype.actualTypeArguments[0]
                        // A plain class or a parameterized type such as List<Foo> is something
                        // Gson can build; a type variable or wildcard falls back to the envelope.
                        return if (arg is Class<*> || arg is ParameterizedType) arg else BaseNetResponse::class.java
                    }
                }
                type = type.superclass
            }
            // A null callback, or one whose class names no NetRequestCallback type argument, gets
            // the envelope.
            return BaseNetResponse::class.java
        }
    }
}
