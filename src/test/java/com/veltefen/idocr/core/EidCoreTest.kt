package com.veltefen.idocr.core

import android.provider.Settings
import com.didi.sdk.foundation.net.HostSetting
import com.sun.net.httpserver.HttpServer
import com.veltefen.idocr.sdk.SdkApi
import com.veltefen.jni.EIDReadCardJNI
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EidCoreTest {
    private val jni = EIDReadCardJNI.getInstance()
    private var server: HttpServer? = null

    @After
    fun reset() {
        server?.stop(0)
        System.clearProperty(HostSetting.PROPERTY)
        SessionConfig.requestId = null; SessionConfig.sessionId = null; SessionConfig.cardUid = ""
        SessionConfig.keyIndex = 0; SessionConfig.blockSize = 0; SessionConfig.forceDefaultLength = false
        SessionConfig.deviceId = null; SessionConfig.appContext = null
        EidLog.logCallback = null; EidLog.remoteLogEnabled = false; EidLog.consoleLogEnabled = false
    }

    /** A local eID service; returns the bodies it receives. */
    private fun eidServer(): LinkedBlockingQueue<String> {
        val bodies = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { server = it }
        server.createContext("/did/report") { ex ->
            bodies.add(ex.requestBody.readBytes().decodeToString())
            ex.sendResponseHeaders(200, -1); ex.close()
        }
        server.start()
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:${server.address.port}")
        return bodies
    }

    @Test
    fun splitsDidDataDecryptsReEncryptsAndUploads() {
        val bodies = eidServer()
        val plain = "00112233445566778899aabbccddeeff"
        val cipher = jni.encryptJNI(plain, EIDReadCardJNI.ALGORITHM_SM4, 0)
        val md5 = HashUtil.hash(plain)
        SessionConfig.requestId = "REQ00001" + "x".repeat(17)
        SessionConfig.keyIndex = 1

        assertEquals("000000", DidDataHandler.getInstance().splitDidData("000000$cipher"))
        assertEquals(md5.substring(0, 17), SessionConfig.cardUid)
        assertEquals("REQ00001" + md5.substring(0, 17), SessionConfig.requestId)
        val body = JSONObject(bodies.poll(5, TimeUnit.SECONDS)!!)
        assertEquals(md5, jni.SM4DecryptJNI(body.getString("data"), 1))
        assertEquals(SessionConfig.requestId, body.getString("requestId"))

        // a 40-character payload keeps its 8-character prefix
        assertEquals("F0000012", DidDataHandler.getInstance().splitDidData("F0000012$cipher"))
        assertEquals(md5, jni.SM4DecryptJNI(JSONObject(bodies.poll(5, TimeUnit.SECONDS)!!).getString("data"), 1))
    }

    @Test
    fun passesThroughDataItDoesNotHandle() {
        val bodies = eidServer()
        listOf(null, "", "000000" + "a".repeat(31), "1".repeat(38), "0".repeat(39))
            .forEach { assertEquals(it, DidDataHandler.getInstance().splitDidData(it)) }
        assertTrue(bodies.isEmpty())
    }

    @Test
    fun sessionConfigRules() {
        assertEquals("F".repeat(32), SessionConfig.getDeviceHash())
        SessionConfig.deviceId = "abc"
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SessionConfig.getDeviceHash())
        SessionConfig.deviceId = null
        SessionConfig.appContext = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(SessionConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID, "abc")
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SessionConfig.getDeviceHash())

        assertEquals(8, SessionConfig.getBlockSize())
        SessionConfig.blockSize = 12
        assertEquals(12, SessionConfig.getBlockSize())
        SessionConfig.forceDefaultLength = true
        assertEquals(8, SessionConfig.getBlockSize())
    }

    @Test
    fun eidLogRouting() {
        val remote = mutableListOf<Any>()
        EidLog.logCallback = object : SdkApi.LogCallback {
            override fun log(log: String) { remote += log }
            override fun logException(ex: Exception) { remote += ex }
        }
        EidLog.log("off", 1)
        EidLog.remoteLogEnabled = true
        EidLog.log("sent", 0)
        EidLog.log("filtered", -1)
        EidLog.log("", 1)
        val ex = IllegalStateException()
        EidLog.logException(ex)
        assertEquals(listOf("sent", ex), remote)

        EidLog.consoleLogEnabled = true
        EidLog.log("y".repeat(2000), -1)
        assertEquals(listOf(1994, 6), ShadowLog.getLogsForTag("veltefen").map { it.msg.length })
    }
}
