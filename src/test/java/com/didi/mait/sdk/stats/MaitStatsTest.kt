package com.didi.mait.sdk.stats

import com.didi.mait.sdk.bean.BundleConfig
import com.didichuxing.foundation.rpc.LocalRpcServer
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaitStatsTest {
    private val server = LocalRpcServer()

    @Before
    fun setUp() = Omega.clearEvents()

    @After
    fun tearDown() = server.close()

    private fun config(version: String, vararg modules: Pair<Int, String>) = BundleConfig().apply {
        this.version = version
        this.modules = modules.map { (id, v) -> BundleConfig.Module().apply { this.id = id; this.version = v } }
    }

    @Test
    fun sdkEventGoesToOmegaAndToTheStatServer() {
        val cur = config("2.0", 1 to "1.1").apply { isMandatory = true }
        OmegaEventTracker.trackRemoteInstall("app", "6.1", null, cur, 1, 0, 120L)

        val (name, attrs) = tracked().single()
        assertEquals("tech_mait_sdk_remote_install", name)
        assertEquals(true, attrs!!["is_mandatory"])
        assertEquals("null", attrs["old_config"])
        assertEquals(cur.toString(), attrs["cur_config"])
        assertFalse(attrs.containsKey("e"))
        val sent = server.take()
        assertEquals("/golden/stat", sent.path)
        assertEquals("tech_mait_sdk_remote_install", sent.body["e"].asString)
        assertEquals("app", sent.body["app_id"].asString)
        assertEquals(120L, sent.body["time_cost"].asLong)
    }

    @Test
    fun loadWithoutUrlIsNotReported() {
        OmegaEventTracker.trackLoad("app", "", true, true, 1L)
        OmegaEventTracker.trackRelaunch("app")
        assertEquals(listOf("tech_mait_sdk_relaunch"), tracked().map { it.first })
        assertEquals("tech_mait_sdk_relaunch", server.take().body["e"].asString)
    }

    @Test
    fun statEventIsPostedWithItsHeadersToTheGoldenStatUrl() {
        val module = BundleConfig.Module().apply { id = 7; version = "1.2" }
        MaitStatEvents.reportLoad("app", "6.1", config("3.0"), "https://h5.example/x", module, 0, 0)

        val sent = server.take()
        assertEquals("/golden/stat", sent.path)
        assertEquals("https://portal.example", sent.headers.getFirst("referer"))
        assertEquals("application/json", sent.headers.getFirst("Content-Type"))
        assertEquals("mait_tracker", sent.body["pn"].asString)
        assertEquals("android", sent.body["ot"].asString)
        assertEquals("tech_mait_sdk_load", sent.body["e"].asString)
        assertEquals("https://h5.example/x", sent.body["url"].asString)
        val attrs = JsonParser.parseString(sent.body["attrs"].asString).asJsonObject
        assertEquals("3.0", attrs["static_version"].asString)
        assertEquals(7, attrs["module_id"].asInt)
        assertEquals("1.2", attrs["module_version"].asString)
        assertEquals(0, attrs["status"].asInt)
    }

    @Test
    fun skippedResultsPostNothingAndNewConfigWins() {
        MaitStatEvents.reportLocalInstall("app", "6.1", null, null, -100, 0, 0)
        MaitStatEvents.reportRemoteInstall("app", "6.1", null, null, -121, 0, 0)
        MaitStatEvents.reportRemoteInstall("app", "6.1", config("1.0"), config("2.0", 1 to "2.0", 3 to "1.1"), 5, 0, 0)

        val sent = server.take().body
        assertEquals("tech_mait_sdk_remote_install", sent["e"].asString)
        val attrs = JsonParser.parseString(sent["attrs"].asString).asJsonObject
        assertEquals("2.0", attrs["static_version"].asString)
        assertEquals("1:2.0,3:1.1", attrs["modules"].asString)
        assertEquals(5, attrs["status"].asInt)
    }
}
