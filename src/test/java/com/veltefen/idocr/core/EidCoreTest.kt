/*
 * Tests how splitDidData handles a prefixed ciphertext, and how SessionConfig and EidLog behave.
 * For a payload it accepts, splitDidData returns the prefix and decrypts the rest. It stores the
 * first 17 characters of the hash of the plain text as the card uid and puts them into the request
 * id. It then encrypts the hash with SessionConfig.keyIndex and reports it to /did/report.
 * SessionConfig and EidLog hold static state, so reset() restores every field after each test. The
 * JNI cipher itself builds the inputs and checks the uploads.
 */
package com.veltefen.idocr.core

import android.provider.Settings
import com.didi.sdk.foundation.net.LocalNetServer
import com.veltefen.idocr.sdk.SdkApi
import com.veltefen.jni.EIDReadCardJNI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EidCoreTest {
    private val jni = EIDReadCardJNI.getInstance()
    private val server = LocalNetServer()

    @After
    fun reset() {
        server.close()
        SessionConfig.requestId = null; SessionConfig.sessionId = null; SessionConfig.cardUid = ""
        SessionConfig.keyIndex = 0; SessionConfig.blockSize = 0; SessionConfig.forceDefaultLength = false
        SessionConfig.deviceId = null; SessionConfig.appContext = null
        EidLog.logCallback = null; EidLog.remoteLogEnabled = false; EidLog.consoleLogEnabled = false
    }

    @Test
    fun splitsDidDataDecryptsReEncryptsAndUploads() {
        val plain = "00112233445566778899aabbccddeeff"
        // The 32 hex characters of plain text are encrypted with SM4 under key index 0. The
        // ciphertext is 32 characters, so the test payloads are 38 and 40 characters long.
        val cipher = jni.encryptJNI(plain, EIDReadCardJNI.ALGORITHM_SM4, 0)
        val md5 = HashUtil.hash(plain)
        // This is an 8-character prefix plus 17 characters. Only the last 17 are replaced by the
        // start of the hash.
        SessionConfig.requestId = "REQ00001" + "x".repeat(17)
        SessionConfig.keyIndex = 1

        // 000000 plus the 32-character ciphertext gives a 38-character payload. Only the prefix is
        // returned.
        assertEquals("000000", DidDataHandler.getInstance().splitDidData("000000$cipher"))
        assertEquals(md5.substring(0, 17), SessionConfig.cardUid)
        assertEquals("REQ00001" + md5.substring(0, 17), SessionConfig.requestId)
        val body = server.take().also { assertEquals("/did/report", it.path) }.body
        // The upload decrypts under key index 1, which comes from SessionConfig.keyIndex. What it
        // holds is the hash, not the plain text.
        assertEquals(md5, jni.SM4DecryptJNI(body["data"].asString, 1))
        assertEquals(SessionConfig.requestId, body["requestId"].asString)

        // a 40-character payload keeps its 8-character prefix
        assertEquals("F0000012", DidDataHandler.getInstance().splitDidData("F0000012$cipher"))
        assertEquals(md5, jni.SM4DecryptJNI(server.take().body["data"].asString, 1))
    }

    @Test
    fun passesThroughDataItDoesNotHandle() {
        // Null and empty input pass through unchanged. So do 37 characters starting with 000000,
        // 38 characters without that prefix, and 39 characters.
        listOf(null, "", "000000" + "a".repeat(31), "1".repeat(38), "0".repeat(39))
            .forEach { assertEquals(it, DidDataHandler.getInstance().splitDidData(it)) }
        // No upload happens for any of these.
        assertNull(server.poll())
    }

    @Test
    fun sessionConfigRules() {
        // With no device id and no context, the hash is 32 F characters.
        assertEquals("F".repeat(32), SessionConfig.getDeviceHash())
        SessionConfig.deviceId = "abc"
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SessionConfig.getDeviceHash())
        SessionConfig.deviceId = null
        SessionConfig.appContext = RuntimeEnvironment.getApplication()
        // When deviceId is null, ANDROID_ID is read through appContext and gives the same hash as
        // setting deviceId to the same text.
        Settings.Secure.putString(SessionConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID, "abc")
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SessionConfig.getDeviceHash())

        // The block size defaults to 8 and takes a set size of 12. forceDefaultLength forces it
        // back to 8.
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
        // While remote logging is off, nothing reaches the callback.
        EidLog.log("off", 1)
        EidLog.remoteLogEnabled = true
        EidLog.log("sent", 0)
        // Level -1 is not sent to the callback. Level 0 is.
        EidLog.log("filtered", -1)
        // An empty message is dropped even though remote logging is on.
        EidLog.log("", 1)
        val ex = IllegalStateException()
        EidLog.logException(ex)
        assertEquals(listOf("sent", ex), remote)

        EidLog.consoleLogEnabled = true
        // The console prints level -1 even though it is kept from the callback. 2000 characters
        // are split into a 1994-character piece and the 6 characters left.
        EidLog.log("y".repeat(2000), -1)
        assertEquals(listOf(1994, 6), ShadowLog.getLogsForTag("veltefen").map { it.msg.length })
    }
}
