/*
 * Checks the Mait SDK statistics path. An OmegaEventTracker event is recorded in Omega and also
 * posted to the local stat server, and MaitStatEvents posts its own events with headers and a
 * nested attrs object. Each test reads the first post that reached the server. Install results
 * with the skipped status codes post nothing, and the new config's values are the ones reported.
 */
package com.didi.mait.sdk.stats

import com.didi.mait.sdk.bean.BundleConfig
import com.didi.sdk.foundation.net.LocalNetServer
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaitStatsTest {
    /**
     * A local HTTP server that captures the stat posts; it is closed after each test.
     */
    private val server = LocalNetServer()

    @After
    fun tearDown() = server.close()

    /**
     * Builds a BundleConfig with a version and modules given as id-to-version pairs.
     */
    private fun config(version: String, vararg modules: Pair<Int, String>) = BundleConfig().apply {
        this.version = version
        this.modules = modules.map { (id, v) -> BundleConfig.Module().apply { this.id = id; this.version = v } }
    }

    /**
     * attrs arrives as a JSON string inside the body, so it is parsed a second time.
     */
    private fun attrs(body: com.google.gson.JsonObject) = JsonParser.parseString(body["attrs"].asString).asJsonObject

    @Test
    fun sdkEventGoesToOmegaAndToTheStatServer() {
        Omega.clearEvents()
        OmegaEventTracker.trackLoad("app", "", true, true, 1L)
        val cur = config("2.0", 1 to "1.1").apply { isMandatory = true }
        OmegaEventTracker.trackRemoteInstall("app", "6.1", null, cur, 1, 0, 120L)

        // single() requires exactly one recorded event, so the trackLoad call above leaves nothing
        // in Omega.
        val (name, attrs) = tracked().single()
        assertEquals("tech_mait_sdk_remote_install", name)
        // A null old config is recorded as the string null, the current config as its toString,
        // and no e attribute is set.
        assertEquals(listOf(true, "null", cur.toString(), null), listOf("is_mandatory", "old_config", "cur_config", "e").map { attrs!![it] })
        val sent = server.take()
        assertEquals("/golden/stat", sent.path)
        // The numeric time cost is sent as the string 120.
        assertEquals(listOf("tech_mait_sdk_remote_install", "app", "120"), listOf("e", "app_id", "time_cost").map { sent.body[it].asString })
    }

    @Test
    fun statEventIsPostedWithItsHeadersToTheGoldenStatUrl() {
        val module = BundleConfig.Module().apply { id = 7; version = "1.2" }
        // reportLoad takes the page URL and one module, whose id and version end up inside attrs.
        MaitStatEvents.reportLoad("app", "6.1", config("3.0"), "https://h5.example/x", module, 0, 0)

        val sent = server.take()
        assertEquals("/golden/stat", sent.path)
        // The post carries a referer header and a JSON content type.
        assertEquals(listOf("https://portal.example", "application/json"), listOf("referer", "Content-Type").map { sent.headers.getFirst(it) })
        assertEquals(listOf("mait_tracker", "android", "tech_mait_sdk_load", "https://h5.example/x"),
            listOf("pn", "ot", "e", "url").map { sent.body[it].asString })
        // Numbers inside attrs, the module id and the status, arrive as strings.
        assertEquals(listOf("3.0", "7", "1.2", "0"), listOf("static_version", "module_id", "module_version", "status").map { attrs(sent.body)[it].asString })
    }

    @Test
    fun skippedResultsPostNothingAndNewConfigWins() {
        MaitStatEvents.reportLocalInstall("app", "6.1", null, null, -100, 0, 0)
        // Statuses -100 and -121 post nothing, so the first post read is the status 5 event below.
        MaitStatEvents.reportRemoteInstall("app", "6.1", null, null, -121, 0, 0)
        MaitStatEvents.reportRemoteInstall("app", "6.1", config("1.0"), config("2.0", 1 to "2.0", 3 to "1.1"), 5, 0, 0)

        val sent = server.take().body
        assertEquals("tech_mait_sdk_remote_install", sent["e"].asString)
        // static_version comes from the new config, 2.0 and not 1.0, and its modules are joined as
        // id:version pairs separated by commas.
        assertEquals(listOf("2.0", "1:2.0,3:1.1", "5"), listOf("static_version", "modules", "status").map { attrs(sent)[it].asString })
    }
}
