/*
 * Checks that CommonParams, a singleton, passes registered ParamProvider and ExtraParamsProvider
 * instances on to holders that StorageUtil.getCommonParams reads. The common params are the
 * provider's token under token, then the provider's params, then the extra params. tearDown clears
 * both holders because they outlive a single test.
 */
package com.kf.universal.base.params

import android.content.Context
import com.kf.universal.base.holder.ExtraParamsHolder
import com.kf.universal.base.holder.ParamProviderHolder
import com.kf.universal.base.params.spi.ExtraParamsProvider
import com.kf.universal.base.params.spi.ParamProvider
import com.kf.universal.base.utils.StorageUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonParamsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * An anonymous ParamProvider returning fixed values whatever the context.
     */
    private fun provider(token: String, params: HashMap<String, Any>) = object : ParamProvider {
        override fun getToken(context: Context) = token
        override fun getParams(context: Context) = params
    }

    @After
    fun tearDown() {
        ParamProviderHolder.setParamProvider(null)
        ExtraParamsHolder.setExtraProvider(null)
    }

    @Test
    fun registeredProvidersReachTheCommonParams() {
        val commonParams = CommonParams.getInstance()
        assertSame(commonParams, CommonParams.getInstance())
        commonParams.registerParamProvider(provider("t1", hashMapOf("city" to 1)))
        commonParams.registerExtraParamsProvider(ExtraParamsProvider { hashMapOf("lang" to "en") })
        // The token, the provider's city and the extra lang all land in one flat map.
        assertEquals(mapOf("token" to "t1", "city" to 1, "lang" to "en"), StorageUtil.getCommonParams(context))
    }

    @Test
    fun providerTokenIsAddedFirstAndEmptyWithoutProvider() {
        CommonParams.getInstance().registerParamProvider(provider("t1", hashMapOf("token" to "own")))
        // The provider's own token entry is added after the one from getToken and overwrites it,
        // so t1 is lost.
        assertEquals(mapOf("token" to "own"), StorageUtil.getCommonParams(context))
        CommonParams.getInstance().registerParamProvider(null)
        // With no provider the token key is still present, holding an empty string.
        assertEquals(mapOf("token" to ""), StorageUtil.getCommonParams(context))
    }
}
