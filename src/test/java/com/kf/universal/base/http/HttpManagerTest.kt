/*
 * Checks how HttpManager builds signed request params from stored preferences and
 * UniversalPayParams. Caller entries are merged over them, and token values are kept out of its
 * log.
 */
package com.kf.universal.base.http

import com.kf.universal.base.utils.StorageUtil
import com.kf.universal.open.param.UniversalPayParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * These become oid, product_id and access_key_id, all as strings.
     */
    private val payParams = UniversalPayParams().apply { oid = "o1"; bid = 3; accessKeyId = 5; outToken = "out" }

    @Test
    fun storedValuesWinAndCallerEntriesOverwrite() {
        // buildParams reads token and model from these stored preferences.
        context.getSharedPreferences(StorageUtil.PREFS_NAME, 0).edit()
            .putString("token", "stored").putString("model", "m1").commit()
        val manager = HttpManager(context, payParams, "key")

        val base = manager.buildParams(Any())
        assertEquals(listOf("stored", "m1", "o1", "3", "5"),
            listOf("token", "model", "oid", "product_id", "access_key_id").map { base[it] })

        // Caller entries override same-named ones, and sign is computed again over the merged map,
        // so it changes.
        val merged = manager.mergeParams(mapOf("token" to "caller", "extra" to "x"), Any())
        assertEquals(listOf("caller", "x", "m1"), listOf("token", "extra", "model").map { merged[it] })
        assertNotEquals(base["sign"], merged["sign"])
        // A null map gives exactly the buildParams result, sign included.
        assertEquals(base, manager.mergeParams(null, Any()))
        // Neither the stored nor the caller token appears in any HttpManager log line.
        assertTrue(ShadowLog.getLogsForTag("HttpManager").none { "stored" in it.msg || "caller" in it.msg })
    }
}
