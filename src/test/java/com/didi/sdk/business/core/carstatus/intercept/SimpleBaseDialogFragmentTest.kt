/*
 * Shows SimpleBaseDialogFragment in a real activity with a DialogConfig, reads back the window
 * attributes and cancel flags the config produced, then presses back. A centred config keeps its
 * size, dim and animation style, and sends back to its listener; that listener returns true, so
 * the dialog stays. The default config is bottom-aligned with a 0.4 dim and closes on back.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.app.Dialog
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.carstatus.intercept.SimpleBaseDialogFragment.DialogConfig
import com.didi.sdk.business.view.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleBaseDialogFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(config: DialogConfig): Dialog {
        val fragment = SimpleBaseDialogFragment().apply { setConfig(config) }
        fragment.show(activity.supportFragmentManager, "dialog")
        // show only commits a fragment transaction; idling the main looper runs it so the dialog
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.dialog!!
    }

    private fun back(dialog: Dialog) {
        // Both halves of the back press are sent, since a dialog acts on back only once the key
        // comes up after going down.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun aCentredDialogTakesItsConfigAndItsBackKeyGoesToTheListener() {
        var backs = 0
        val dialog = show(DialogConfig.build {
            dimAmount = 0.7f
            dialogDirection = DialogConfig.DialogDirection.CENTER
            width = 300
            height = 200
            // Not cancelable, yet cancelable on outside touch: the test expects each flag kept as
            // given, neither one overriding the other.
            isCancelable = false
            canceledOnTouchOutside = true
            backListener = { backs++; true }
        })
        val attrs = dialog.window!!.attributes
        assertEquals(0.7f, attrs.dimAmount, 0f)
        // A dim amount alone is not enough; the dim-behind flag must also be set on the window.
        assertTrue(attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        assertEquals(listOf(Gravity.CENTER, 300, 200, R.style.HHCenterNoticeDialogAnimStyle),
            listOf(attrs.gravity, attrs.width, attrs.height, attrs.windowAnimations))
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside)
        back(dialog)
        assertEquals(1, backs)
        // The listener consumed the back press by returning true, so the dialog is still showing.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun byDefaultABottomDialogThatTheBackKeyCloses() {
        val dialog = show(DialogConfig.Builder().build())
        val attrs = dialog.window!!.attributes
        assertEquals(listOf(Gravity.BOTTOM, R.style.HHBottomDialogAnimStyle), listOf(attrs.gravity, attrs.windowAnimations))
        assertEquals(0.4f, attrs.dimAmount, 0f)
        back(dialog)
        // With no listener configured, back dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
