package com.didi.tools.jvmti.abi

import com.didi.tools.jvmti.config.JvmtiConfig
import com.didichuxing.security.safecollector.SafeCollector
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SupportedAbisTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        JvmtiConfig.isEnabled = false
        JvmtiConfig.blockedAbis().clear()
    }

    @Test
    fun versionCheckTakesInclusiveBoundsAndAListedAbi() {
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))
        assertTrue(versionCheck(35, 35, "armeabi-v7a"))
        assertFalse(versionCheck(36, 40, "arm64-v8a"))
        assertFalse(versionCheck(21, 34, "arm64-v8a"))
        assertFalse(versionCheck(21, 35, "x86"))
    }

    @Test
    fun permissionNeedsTheConfigOnAndTheAppNotBlocked() {
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a"))
        assertFalse(permissionCheck(21, 35, "arm64-v8a", context))
        JvmtiConfig.isEnabled = true
        assertTrue(permissionCheck(21, 35, "arm64-v8a", context))
        JvmtiConfig.blockedAbis().add(SafeCollector.getAppInfo(context))
        assertFalse(permissionCheck(21, 35, "arm64-v8a", context))
    }
}
