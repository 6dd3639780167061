/*
 * Boots DriverApplication under Robolectric and checks that each part it sets up is wired to it.
 * These parts are the log service and crash handler, the net client's common params, the pay
 * provider, Prism, broad orders and the dynamic page SDK. The test then opens MainActivity on the
 * home scene. Requests go to a LocalNetServer opened in a use block and are taken in send order.
 * The printed lines summarise the boot.
 */
package com.peltelin.driver.app

import com.didi.sdk.app.scene.Scene
import com.didi.sdk.app.scene.SceneManager
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig
import com.didi.sdk.foundation.net.Answer
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.Recorder
import com.didi.sdk.foundation.net.signIn
import com.kf.universal.auth.api.verify.VerifyApiImpl
import com.kflower.libdynamic.DynamicSdk
import com.peltelin.driver.R
import com.peltelin.driver.dynamic.DynamicBridgeImpl
import com.peltelin.driver.dynamic.DynamicConfigImpl
import com.peltelin.driver.dynamic.TrackDelegate
import com.sdk.address.address.model.SearchRecordModel
import com.sdk.address.address.presenter.user
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpCallback
import com.sdk.poibase.model.HttpResultBase
import com.xiaojuchefu.prism.tool.Prism
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException

/** The README's start command: boots the app and its home page under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsEachPartAndTheHomePage() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the manifest's application class, so this shows the app's own class
        // is in use.
        assertTrue(app is DriverApplication)
        // Signs in with tk, the token the pay module's publicParam carries later.
        signIn("tk")

        val log = LogService.getInstance().config
        assertSame(app, log.application)
        assertEquals("https://logcollect.example/", log.baseUrl)
        // Calls the installed default handler directly. It logs the crash under the Crash tag,
        // including the app package and the exception.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val crash = ShadowLog.getLogsForTag("Crash").last().msg
        assertTrue(crash, crash.contains("app: com.peltelin.driver") && crash.contains("IllegalStateException: boom"))

        // Each request is taken before the next one is sent, so the three captures match their
        // callers in order. The server closes when the block ends.
        val (sent, verify, address) = LocalNetServer().use { server ->
            NetClient.getInstance().send(NetRequest.Builder().url("dPing").build(), Recorder())
            val ping = server.take()
            VerifyApiImpl(app).getBindUrl(1, "trade", Answer())
            val bind = server.take()
            SearchRecordModel(app).setSearchRecordSwitch(PoiSelectParam().also { it.getUserInfoCallback = user() }, true,
                object : HttpCallback<HttpResultBase> {
                    override fun onSuccess(value: HttpResultBase) {}
                    override fun onFailure(e: IOException) {}
                })
            Triple(ping, bind, server.take())
        }
        // The ping was sent under the driver's versioned path.
        assertEquals("/driver/v1/dPing", sent.path)
        // The net client adds the app's channel and app_version to the request's params.
        assertEquals(listOf("official", "1.0"), listOf(sent.params["channel"], sent.params["app_version"]))
        // the pay module's common params: the driver's token and the app's pay provider
        val publicParam = verify.body["publicParam"].asJsonObject
        // The token is the signed-in tk. The app id and channel code are the same ones the pay
        // provider reports below.
        assertEquals(listOf("tk", "10001", "101-7-001"), listOf("token", "app_id", "channel_code").map { publicParam[it].asString })
        // The address request also carries the app's channel in its body.
        assertEquals("official", address.body["channel"].asString)

        val pay = PayManager.getInstance().provider
        assertEquals("10001", pay.appId)
        assertEquals("101-7-001", pay.channelCode)
        // The pay provider is the app's own, as its app id, channel code and pay host show.
        assertEquals("https://pay.driverapp.example", pay.payHost)

        assertSame(app, Prism.getApplication())
        assertEquals("https://omega.driverapp.example", Prism.getOmegaHost())
        // Prism and the broad order config both hold the same application instance.
        assertSame(app, BroadOrderConfig.getInstance().application)
        val dynamic = DynamicSdk.getConfig()
        assertSame(app, dynamic.application)
        assertTrue(dynamic.bridgeDelegate is DynamicBridgeImpl && dynamic.configDelegate is DynamicConfigImpl)
        // All three dynamic page delegates are the app's own implementations.
        assertTrue(dynamic.trackerDelegate is TrackDelegate)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById(R.id.main_container))
        // Once set up, MainActivity has inflated its main container and made the home scene
        // current.
        assertEquals(Scene("home", "home page"), SceneManager.getSceneCurrent())

        // Prints a summary of the parts started; nothing after this asserts.
        println("started: ${app.javaClass.simpleName}, ${activity.javaClass.simpleName} ${activity.lifecycle.currentState}")
        println("  log: crash handler and upload host ${log.baseUrl}")
        println("  net: NetClient sent ${sent.path} with the app's common params")
        println("  pay: provider of app ${pay.appId}, channel ${pay.channelCode}")
        println("  prism: ${Prism.getPackageName()}, host ${Prism.getOmegaHost()}")
        println("  broad order: service started with the app")
        println("  dynamic pages: ${dynamic.bridgeDelegate.javaClass.simpleName}, ${dynamic.configDelegate.javaClass.simpleName}, ${dynamic.trackerDelegate.javaClass.simpleName}")
        println("  scene: ${SceneManager.getSceneCurrent()}")
    }
}
