/*
 * Checks the global SceneManager's stacks through a listener that records each scene change.
 * Launching MainActivity enters its home scene, and resuming the activity leaves scenes entered
 * later on top. Exiting a page scene pops it together with everything above it. Service scenes
 * have their own stack but report to the same listener. The manager is cleared around each test so
 * that no state leaks between tests.
 */
package com.didi.sdk.app.scene

import com.peltelin.driver.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneManagerTest {
    private val seen = ArrayList<Scene?>()
    private val listener = object : SceneManager.ISceneChangeListener {
        // Every change is recorded, including null when a stack becomes empty.
        override fun sceneChange(scene: Scene?) {
            seen.add(scene)
        }
    }
    private val a = Scene("a", "A")
    private val b = Scene("b", "B")
    private val c = Scene("c", "C")

    @Before
    fun setUp() {
        SceneManager.clear()
        SceneManager.registerSceneChangeListener(listener)
    }

    @After
    fun tearDown() {
        SceneManager.unRegisterSceneListener(listener)
        SceneManager.clear()
    }

    @Test
    fun startingMainActivityEntersItsSceneAndResumingKeepsTheScenesAbove() {
        // A new Scene with the same values is expected to equal the one the activity enters, so
        // scenes compare by their values.
        val home = Scene("home", "home page")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf(home), seen)
        SceneManager.enterScene(a)
        // Pausing and resuming keeps a on top and sends no new change.
        controller.pause().resume()
        assertEquals(a, SceneManager.getSceneCurrent())
        assertEquals(listOf(home, a), seen)
    }

    @Test
    fun exitingAScenePopsItAndEverythingAbove() {
        SceneManager.enterScene(a)
        // Entering the scene already on top a second time sends no second change, as the final
        // list shows.
        SceneManager.enterScene(a)
        SceneManager.enterScene(b)
        SceneManager.enterScene(c)
        // Exiting b pops b and c, so a is current again and is reported.
        SceneManager.exitScene(b)
        assertEquals(a, SceneManager.getSceneCurrent())
        SceneManager.exitScene(a)
        assertNull(SceneManager.getSceneCurrent())
        // Exiting a scene that is not on the stack changes nothing and sends nothing.
        SceneManager.exitScene(c)
        assertEquals(listOf(a, b, c, a, null), seen)
    }

    @Test
    fun serviceScenesStackApartFromThePageScenes() {
        SceneManager.enterScene(a)
        SceneManager.enterServiceScene(b)
        SceneManager.enterServiceScene(c)
        SceneManager.exitServiceScene(c)
        assertEquals(b, SceneManager.getServiceSceneCurrent())
        SceneManager.exitServiceScene(b)
        assertNull(SceneManager.getServiceSceneCurrent())
        assertEquals(a, SceneManager.getSceneCurrent())
        // Exiting the service scenes never changes the page scene a.
        assertEquals(listOf(a, b, c, b, null), seen)
    }
}
