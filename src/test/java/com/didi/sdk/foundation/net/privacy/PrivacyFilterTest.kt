/*
 * Checks removePrivacyParam and removePrivacyHeader. With all three toggle flags on, they return
 * new maps without the device-identifier keys and leave the input maps unchanged. With a flag off
 * or no netConfig, they return the same map instance. A real send through NetClient to
 * LocalNetServer confirms that the filter also applies to what goes out.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.Recorder
import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyFilterTest {
    private val url = "https://knight.driverapp.example/driver/v1/dX"
    private val params = mutableMapOf<String, Any?>("ddfp" to "d", "mobile_type" to "m", "city_id" to 1)
    private val headers = mutableMapOf<String, Any?>("DDFP" to "d", "Accept" to "*/*")

    /**
     * Writes the three flags under kfdriver_privacy_remove_params; a value of 1 switches a flag
     * on.
     */
    private fun flags(newPrivacy: Int, oldParam: Int, oldHeader: Int) = ApolloSdk.reload(
        """{"kfdriver_privacy_remove_params": {"allow": true, "params": {"allow_new_privacy": $newPrivacy,
           "allow_old_privacy_param_remove": $oldParam, "allow_old_privacy_header_remove": $oldHeader}}}"""
    )

    @Test
    fun theAppRuleRemovesDeviceIdsWhileSwitchedOn() {
        flags(1, 1, 1)
        assertEquals(mapOf("city_id" to 1), params.removePrivacyParam(url))
        assertEquals(mapOf("Accept" to "*/*"), headers.removePrivacyHeader(url))
        // The input still has its three entries, so the filter built a new map.
        assertEquals(3, params.size)

        LocalNetServer().use { server ->
            NetClient.getInstance().send(NetRequest.Builder().setApi("dX").build(), Recorder())
            val sent = server.take().params
            assertFalse(sent.containsKey("ddfp"))
            // os_type is still expected in the sent form after device ids are removed.
            assertTrue(sent.containsKey("os_type"))
        }
    }

    @Test
    fun mapsStayAsTheyAreWhenTheSwitchOrTheRuleIsOff() {
        flags(0, 1, 1)
        // assertSame: with the switch off, the input itself is returned, not a copy.
        assertSame(params, params.removePrivacyParam(url))
        flags(1, 0, 0)
        assertSame(params, params.removePrivacyParam(url))
        assertSame(headers, headers.removePrivacyHeader(url))
        flags(1, 1, 1)
        // The flags are on again, yet a null netConfig must leave both maps untouched.
        NetRequestManager.get().netConfig = null
        assertSame(params, params.removePrivacyParam(url))
        assertSame(headers, headers.removePrivacyHeader(url))
    }
}
