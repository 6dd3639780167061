package com.didichuxing.foundation.rpc

import android.os.Looper
import com.didi.sdk.foundation.net.HostSetting
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A server on 127.0.0.1 that the HTTP setting points at; it records requests and answers [status], [answer]. */
class LocalRpcServer : Closeable {
    class Request(val path: String, val body: JsonObject, val headers: Headers)

    private val requests = LinkedBlockingQueue<Request>()
    @Volatile var status = 200
    @Volatile var answer = "{}"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests.add(Request(exchange.requestURI.path, JsonParser.parseString(body).asJsonObject, exchange.requestHeaders))
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    fun take(): Request = requests.poll(5, TimeUnit.SECONDS) ?: error("no request")

    override fun close() {
        System.clearProperty(HostSetting.PROPERTY)
        server.stop(0)
    }
}

/** A callback that records its answer and the thread it came on; [await] runs the main looper until it answers. */
class Answer<T> : RpcService.Callback<T> {
    var value: T? = null
    var error: IOException? = null
    var onMain = false

    override fun onSuccess(value: T) {
        this.value = value
        onMain = Looper.myLooper() == Looper.getMainLooper()
    }

    override fun onFailure(e: IOException) {
        error = e
    }

    fun await(): Answer<T> {
        val end = System.currentTimeMillis() + 5000
        while (value == null && error == null) {
            check(System.currentTimeMillis() < end) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return this
    }
}
