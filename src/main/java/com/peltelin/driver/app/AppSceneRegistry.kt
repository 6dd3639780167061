/*
 * Tells the scene layer which scene each page belongs to. mapOf builds a new read-only map on
 * every call.
 */
package com.peltelin.driver.app

import com.didi.sdk.app.scene.Scene
import com.didi.sdk.app.scene.SceneRegistry

/** The app's own pages and their scenes. */
class AppSceneRegistry : SceneRegistry {
    override fun getScenes(): Map<Class<*>, Scene> = mapOf(MainActivity::class.java to Scene("home", "home page"))
}
