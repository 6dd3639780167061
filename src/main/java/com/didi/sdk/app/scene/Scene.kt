package com.didi.sdk.app.scene

/** A scene of the app that SceneManager tracks: its id and its name. */
data class Scene(val id: String, val name: String)
