package com.peltelin.driver.app

import com.peltelin.driver.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The README's start command: boots the app and its home page under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationAndHomePageStart() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DriverApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById(R.id.main_container))
        println("started: ${app.javaClass.simpleName}, ${activity.javaClass.simpleName} ${activity.lifecycle.currentState}")
    }
}
