/*
 * Checks versionCheck and permissionCheck, which take a minimum and maximum SDK level and an ABI.
 * versionCheck needs the running level inside the range and the ABI in the device's supported
 * list. permissionCheck also needs JvmtiConfig.isEnabled and the ABI to be absent from
 * blockedAbis.
 */
package com.didi.tools.jvmti.abi

import com.didi.tools.jvmti.config.JvmtiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SupportedAbisTest {

    @After
    fun tearDown() {
        // JvmtiConfig is shared static state, so it is reset here for later tests.
        JvmtiConfig.isEnabled = false
        JvmtiConfig.blockedAbis().clear()
    }

    @Test
    fun checksNeedTheSdkRangeAListedAbiTheConfigOnAndTheAbiNotBlocked() {
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))
        // Only ranges holding the running level pass, so that level is 35 and both bounds are
        // inclusive. armeabi-v7a passes though it is not first in the list; x86 fails because it
        // is not listed.
        assertEquals(listOf(true, false, false, false), listOf(versionCheck(35, 35, "armeabi-v7a"),
            versionCheck(36, 40, "arm64-v8a"), versionCheck(21, 34, "arm64-v8a"), versionCheck(21, 35, "x86")))

        val context = RuntimeEnvironment.getApplication()
        val permitted = mutableListOf(permissionCheck(21, 35, "arm64-v8a", context))
        JvmtiConfig.isEnabled = true
        permitted += permissionCheck(21, 35, "arm64-v8a", context)
        JvmtiConfig.blockedAbis().add("arm64-v8a")
        permitted += permissionCheck(21, 35, "arm64-v8a", context)
        // Off at first, on once enabled, then off again once its ABI is blocked.
        assertEquals(listOf(false, true, false), permitted)
    }
}
