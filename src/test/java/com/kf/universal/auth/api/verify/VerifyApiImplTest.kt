/*
 * Checks the JSON bodies VerifyApiImpl posts, captured by a LocalNetServer whose take returns the
 * next request. setUp registers a ParamProvider whose token t0 and city 1 become the common
 * params. Channel-list calls spread those params at the top level, bind and verify calls nest them
 * under publicParam, and the union id call sends none. Each Answer is awaited, which shows its
 * callback ran.
 */
package com.kf.universal.auth.api.verify

import android.content.Context
import com.didi.sdk.foundation.net.Answer
import com.didi.sdk.foundation.net.LocalNetServer
import com.kf.universal.auth.api.verify.bean.BindUrlBean
import com.kf.universal.auth.api.verify.bean.IdentityBean
import com.kf.universal.auth.api.verify.bean.UnionIdBean
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.kf.universal.base.holder.ParamProviderHolder
import com.kf.universal.base.params.CommonParams
import com.kf.universal.base.params.spi.ParamProvider
import com.kf.universal.base.utils.StorageUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VerifyApiImplTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One server per test instance; tearDown closes it.
     */
    private val server = LocalNetServer()
    private lateinit var api: VerifyApiImpl

    @Before
    fun setUp() {
        // tearDown clears this provider through ParamProviderHolder, so later tests start without
        // one.
        CommonParams.getInstance().registerParamProvider(object : ParamProvider {
            override fun getToken(context: Context) = "t0"
            override fun getParams(context: Context) = hashMapOf<String, Any>("city" to "1")
        })
        api = VerifyApiImpl(context)
    }

    @After
    fun tearDown() {
        server.close()
        ParamProviderHolder.setParamProvider(null)
    }

    /**
     * Takes the next captured request, fails unless it went to path, and returns its JSON body.
     */
    private fun request(path: String) = server.take().also { assertEquals(path, it.path) }.body

    @Test
    fun channelQueriesSendCommonParamsAtTopLevel() {
        val list = Answer<VerifyBean>()
        api.getChannelList(list)
        val body = request("/web_wallet/passenger/pay/v2/channel/list")
        // city comes from the provider, and getChannelList sends unifiedProductId as 0.
        assertEquals("1", body["city"].asString)
        assertEquals("0", body["unifiedProductId"].asString)
        // The provider's token stays out of this body, although it is part of the common params.
        assertFalse(body.has("token"))
        // The result is delivered on the main thread.
        assertTrue(list.await().onMain)

        val query = Answer<VerifyBean>()
        api.queryVerifyChannels("src", "pt", 12, false, 0, query)
        val queried = request("/web_wallet/passenger/pay/v2/channel/list")
        // queryVerifyChannels maps its arguments by name, sending pt as token, 12 as
        // unifiedProductId and src as appSource, all as strings.
        assertEquals(listOf("pt", "12", "src"), listOf("token", "unifiedProductId", "appSource").map { queried[it].asString })
        assertNotNull(query.await().value)
    }

    @Test
    fun bindAndVerifyNestCommonParamsUnderPublicParam() {
        val bind = Answer<BindUrlBean>()
        api.getBindUrl(7, "tk", bind)
        val body = request("/web_wallet/passenger/pay/channel/bind")
        // The argument token tk sits at the top level while the provider's t0 sits under
        // publicParam, so both tokens are sent.
        assertEquals(listOf("7", "tk"), listOf("channel_id", "token").map { body[it].asString })
        assertEquals("t0", body["publicParam"].asJsonObject["token"].asString)
        assertNotNull(bind.await().value)

        // Op types 1 to 3 each send exactly one credential field: open_id, auth_code or open_key
        // in turn. Op 4 sends no credential field and no op_type.
        for ((op, key) in listOf(1 to "open_id", 2 to "auth_code", 3 to "open_key", 4 to null)) {
            val verify = Answer<IdentityBean>()
            api.verifyIdentity(5, "tk", 9, op, "v", verify)
            val sent = request("/web_wallet/passenger/pay/channel/identity/verify")
            // op_type is present only alongside a credential field.
            assertEquals(key?.let { op.toString() }, sent["op_type"]?.asString)
            assertEquals(listOfNotNull(key), listOf("open_id", "auth_code", "open_key").filter { sent.has(it) })
            assertNotNull(verify.await().value)
        }

        // verifyIdentityV2 has no token argument and takes the token stored in these preferences.
        context.getSharedPreferences(StorageUtil.PREFS_NAME, 0).edit().putString("token", "stored").commit()
        val v2 = Answer<IdentityBean>()
        api.verifyIdentityV2(5, 9, v2)
        val sentV2 = request("/web_wallet/passenger/pay/v2/channel/identity/verify")
        assertEquals("stored", sentV2["token"].asString)
        // Its common params are nested under publicParam, as for the other verify call.
        assertEquals("1", sentV2["publicParam"].asJsonObject["city"].asString)
        assertNotNull(v2.await().value)
    }

    @Test
    fun unionIdGoesToTheCommonHostWithoutCommonParams() {
        val unionId = Answer<UnionIdBean>()
        api.getUnionId("app", "c", unionId)
        // The union id call posts to its own path rather than a wallet one.
        val body = request("/webapp/platform/oauth2/code2UnionId")
        // The body holds only these four fields, with fixed source and caller values, and no
        // common params.
        assertEquals(mapOf("code" to "c", "source" to "weixin_mini", "caller" to "pay_verify", "app_id" to "app"),
            body.entrySet().associate { it.key to it.value.asString })
        assertNotNull(unionId.await().value)
    }
}
