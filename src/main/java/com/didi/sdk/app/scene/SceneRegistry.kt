/*
 * Implementations return activity classes, each mapped to the Scene it belongs to.
 */
package com.didi.sdk.app.scene

/**
 * A module's activity-to-scene map. Implementations are listed in
 * META-INF/services/com.didi.sdk.app.scene.SceneRegistry, where SceneManager.initSceneMap finds them.
 */
interface SceneRegistry {
    fun getScenes(): Map<Class<*>, Scene>
}
