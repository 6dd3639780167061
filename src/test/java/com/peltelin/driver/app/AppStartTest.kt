package com.peltelin.driver.app

import org.robolectric.RuntimeEnvironment
import com.peltelin.driver.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationAndHomePageStart() {
        assertTrue(RuntimeEnvironment.getApplication() is DriverApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById(R.id.main_container))
    }
}
