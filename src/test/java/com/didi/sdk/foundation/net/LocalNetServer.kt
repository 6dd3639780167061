/*
 * Test helpers that run a loopback HTTP server and wait for asynchronous answers under
 * Robolectric. Building a LocalNetServer starts it on a free port and points HostSetting's system
 * property at it. Each request is queued for take or poll and answered with status and with the
 * answers entry for its path, else answer. close clears the property and stops the server, so
 * every test that builds one must close it. Recorder and Answer capture callback results, and
 * awaitMain pumps the main looper until one of them holds a value.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** How long a test waits for something that must come (generous, for a busy machine). */
private const val WAIT_MS = 30_000L

/**
 * A server on 127.0.0.1 that HostSetting points at: it records each POST (its form [Request.params]
 * or its JSON [Request.body]) and answers [status], [answers] for its path or else [answer].
 */
class LocalNetServer : Closeable {
    /**
     * The raw body text is kept, and params and body parse it lazily, so a test reads whichever
     * form the request used.
     */
    class Request(val path: String, val query: String?, private val text: String, val headers: Headers) {
        val params: Map<String, String> by lazy {
            // Empty pieces are dropped, and a piece with no '=' maps to itself because
            // substringBefore and substringAfter return the whole input then: "a=1&b" gives a→1,
            // b→b. With duplicates, the later pair wins.
            text.split("&").filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
        }
        val body: JsonObject by lazy { JsonParser.parseString(text).asJsonObject }
    }

    /**
     * The server thread adds requests and the test thread removes them, so a blocking, thread-safe
     * queue is used.
     */
    private val requests = LinkedBlockingQueue<Request>()
    /**
     * Volatile because tests change these while the server thread reads them on each exchange.
     */
    @Volatile var status = 200
    @Volatile var answer = """{"errno":0}"""
    val answers = java.util.concurrent.ConcurrentHashMap<String, String>()
    /**
     * Port 0 lets the system pick a free port, and backlog 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val text = exchange.requestBody.readBytes().decodeToString()
            // The request is queued before the reply is written, so once a client has its answer,
            // take can return the request.
            requests.add(Request(exchange.requestURI.path, exchange.requestURI.query, text, exchange.requestHeaders))
            // Only an exact path match in answers overrides answer.
            val bytes = (answers[exchange.requestURI.path] ?: answer).toByteArray()
            // The header carries a byte length, which is why the reply is encoded to bytes before
            // it is sized.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        // The address is read after start, so the property holds the actual port chosen.
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    /**
     * Waits up to 30 s, then fails the test with "no request".
     */
    fun take(): Request = requests.poll(WAIT_MS, TimeUnit.MILLISECONDS) ?: error("no request")

    /**
     * A short wait for checking that nothing was sent; it gives null instead of failing.
     */
    fun poll(): Request? = requests.poll(300, TimeUnit.MILLISECONDS)

    override fun close() {
        System.clearProperty(HostSetting.PROPERTY)
        server.stop(0)
    }
}

/** Records a request's answer and whether it came on the main thread. */
class Recorder : NetRequestCallback<BaseNetResponse> {
    @Volatile var response: BaseNetResponse? = null
    @Volatile var error: BaseNetResponse? = null
    @Volatile var onMain = false

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // onMain is written before response, so a thread that sees the volatile response also sees
        // onMain.
        onMain = Looper.myLooper() == Looper.getMainLooper()
        this.response = response
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        error = response
    }

    fun await(): Recorder {
        // A null response passed to either callback counts as no answer, so awaitMain keeps
        // waiting until its limit.
        awaitMain { response ?: error }
        return this
    }
}

/** An RPC callback that records its answer and whether it came on the main thread. */
class Answer<T> : RpcService.Callback<T> {
    @Volatile var value: T? = null
    @Volatile var error: IOException? = null
    @Volatile var onMain = false

    override fun onSuccess(value: T) {
        onMain = Looper.myLooper() == Looper.getMainLooper()
        this.value = value
    }

    override fun onFailure(e: IOException) {
        error = e
    }

    fun await(): Answer<T> {
        awaitMain { value ?: error }
        return this
    }
}

/** Runs the main looper until [value] gives something. */
fun <T : Any> awaitMain(value: () -> T?): T {
    // The deadline is checked only after an idle and a read, so at least one try always runs. The
    // 5 ms sleep lets server and client threads post results.
    val end = System.currentTimeMillis() + WAIT_MS
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "no answer" }
        Thread.sleep(5)
    }
}

/** The session and position that the sign-in and the location part would store. */
fun signIn(token: String, restricted: Boolean = false) {
    // commit writes synchronously, so the session (token, uid 7) and the position (city_id 1, lat,
    // lng) are readable as soon as signIn returns.
    RuntimeEnvironment.getApplication().getSharedPreferences(LoginStore.PREFS, 0).edit()
        .putString("token", token).putString("uid", "7").putBoolean("restricted", restricted).commit()
    RuntimeEnvironment.getApplication().getSharedPreferences(CityStore.PREFS, 0).edit()
        .putInt("city_id", 1).putString("lat", "39.9").putString("lng", "116.4").commit()
}
