/*
 * Checks how PrivacyParamsApollo reads its three flags from the toggle configuration. Only the
 * value 1 turns a flag on, whether it is stored as a number or as text, and a flag missing from
 * params reads as off.
 */
package com.didi.sdk.foundation.net.privacy

import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyParamsApolloTest {

    @Test
    fun flagsFollowTheToggleFile() {
        // only 1 turns a flag on; a number stored as text counts
        ApolloSdk.reload(
            """{"kfdriver_privacy_remove_params": {"allow": true, "params": {"allow_old_privacy_param_remove": 1,
               "allow_old_privacy_header_remove": 2, "allow_new_privacy": "1"}}}"""
        )
        assertTrue(PrivacyParamsApollo.allowOldPrivacyParamRemove())
        assertFalse(PrivacyParamsApollo.allowOldPrivacyHeaderRemove())
        assertTrue(PrivacyParamsApollo.allowNewPrivacy())

        // Only the header flag is present this time, so the other two must read off, with nothing
        // kept from the previous reload.
        ApolloSdk.reload("""{"kfdriver_privacy_remove_params": {"allow": true, "params": {"allow_old_privacy_header_remove": 1}}}""")
        assertFalse(PrivacyParamsApollo.allowOldPrivacyParamRemove())
        assertTrue(PrivacyParamsApollo.allowOldPrivacyHeaderRemove())
        assertFalse(PrivacyParamsApollo.allowNewPrivacy())
    }
}
