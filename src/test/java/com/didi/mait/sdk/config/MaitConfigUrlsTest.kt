/*
 * Checks the config file URL built for each config type from an app id and version, and the star
 * host lookup. Every case passes 0 as the last argument.
 */
package com.didi.mait.sdk.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaitConfigUrlsTest {
    @Test
    fun configUrlByType() {
        val base = MaitConfigUrls.CONFIG_BASE_URL
        // Type 2 adds the android platform, the version and a stable suffix.
        assertEquals(base + "mait_a_android_1.0_stable.json", MaitConfigUrls.buildConfigUrl("a", "1.0", 2, 0))
        // Type 3 drops both platform and version and asks for the preview file.
        assertEquals(base + "mait_a_preview.json", MaitConfigUrls.buildConfigUrl("a", "1.0", 3, 0))
        assertEquals(base + "mait_a_android_1.0.json", MaitConfigUrls.buildConfigUrl("a", "1.0", 1, 0))
        // A null version is left out of the name, and the platform remains.
        assertEquals(base + "mait_a_android.json", MaitConfigUrls.buildConfigUrl("a", null, 1, 0))
        // Index 1 maps to the STAR_HOST constant.
        assertEquals(MaitConfigUrls.STAR_HOST, MaitConfigUrls.getStarHostUrl(1))
    }
}
