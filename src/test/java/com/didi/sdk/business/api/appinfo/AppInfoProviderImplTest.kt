/*
 * Checks that AppInfoProviderImpl answers from the app's state: the signed-in token, phone and
 * city read from shared preferences, app metadata, location, the environment taken from a system
 * property, and the top activity. The property is cleared in a finally block so later tests see
 * the default environment again.
 */
package com.didi.sdk.business.api.appinfo

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.LoginStore
import com.didi.sdk.foundation.net.HostSetting
import com.didi.sdk.foundation.net.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInfoProviderImplTest {

    @Test
    fun answersThroughTheAppsRegisteredProvider() {
        val app = RuntimeEnvironment.getApplication()
        // Signs in with a token, which the provider later returns as its token.
        signIn("tk")
        app.getSharedPreferences(LoginStore.PREFS, 0).edit().putString("phone", "13800000000").commit()
        // The phone and the city name are written into the preferences files the provider reads.
        app.getSharedPreferences(CityStore.PREFS, 0).edit().putString("city_name", "Beijing").commit()
        val info = AppInfoProviderImpl.getInstance()

        assertSame(app, info.context)
        assertEquals("7", info.userId)
        assertEquals("tk", info.token)
        assertEquals("13800000000", info.phoneNumber)
        assertEquals("official", info.channel)
        assertEquals(2, info.appType)
        assertEquals(listOf("1.0", null), listOf(info.appVersion, info.deviceId)) // Robolectric's device gives no ANDROID_ID
        val location = info.location
        assertEquals(39.9, location.latitude, 0.0)
        assertEquals(1, location.cityId)
        assertEquals("Beijing", location.cityName)
        // With no host property set, the environment is ONLINE.
        assertEquals(Environment.ONLINE, info.environment)
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:1")
        try {
            // Setting the HostSetting property switches the environment to TEST.
            assertEquals(Environment.TEST, info.environment)
        } finally {
            System.clearProperty(HostSetting.PROPERTY)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity just built and resumed is the one reported as the top activity.
        assertSame(activity, info.topActivity)
    }
}
