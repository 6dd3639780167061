/*
 * Shows the home layout and nothing more. AppSceneRegistry maps this class to the home scene.
 */
package com.peltelin.driver.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/**
 * The home page (GrayWhitePages names it).
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
