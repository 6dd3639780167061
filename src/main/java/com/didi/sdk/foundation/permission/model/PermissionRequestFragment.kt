/*
 * start() adds the fragment at once, so its launchers can be used right away; whichever result
 * comes back calls finish(), which removes the fragment and runs onDone once.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment without a view that asks the system for permissions, or opens a page, and runs
 * [onDone] when the answer comes back, then goes.
 */
internal class PermissionRequestFragment : Fragment() {
    private var onDone: (() -> Unit)? = null
    /**
     * Both launchers are registered as fields, before the fragment is created, as the Activity
     * Result API requires; their results are ignored here.
     */
    private val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { finish() }
    private val page = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // remade by the system, it has no one waiting for the answer
        if (onDone == null) finish()
    }

    fun requestPermissions(names: Array<String>) = permissions.launch(names)

    fun openSettings(intent: Intent) = page.launch(intent)

    private fun finish() {
        // onDone is cleared before it runs, so a second result cannot run it again.
        val done = onDone
        onDone = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        done?.invoke()
    }

    companion object {
        fun start(activity: FragmentActivity, launch: (PermissionRequestFragment) -> Unit, onDone: () -> Unit) {
            val fragment = PermissionRequestFragment()
            fragment.onDone = onDone
            // commitNow attaches the fragment before launch is called.
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
            launch(fragment)
        }
    }
}
