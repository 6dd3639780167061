/*
 * Checks the pay dialogs inside a FragmentActivity. ErrorDialog shows one button chosen from an
 * ErrorMessage and is dismissed when that button is clicked. CommonDialog.show replaces any dialog
 * under its tag, and adds nothing once the activity has stopped. The main looper is idled after
 * each show or click so that fragment transactions finish before the asserts.
 */
package com.kf.universal.base.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayDialogTest {
    /**
     * setup drives the activity to resumed, so dialogs can be added to its fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val fm = activity.get().supportFragmentManager
    private val clicks = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a button whose click records its own text in clicks.
     */
    private fun button(text: String) = ErrorMessage.ErrorButton().apply {
        content = text
        action = View.OnClickListener { clicks.add(text) }
    }

    /** Shows [error], checks the one button's text, clicks it and checks the dialog is gone. */
    private fun clickShownButton(error: ErrorMessage, expected: String) {
        ErrorDialog().apply { showError(error) }.show(fm, "error")
        idle()
        // Finds the button by its layout id inside the fragment under the error tag.
        val button = fm.findFragmentByTag("error")!!.requireView().findViewById<TextView>(R.id.universal_common_dialog_btn)
        assertEquals(expected, button.text.toString())
        button.performClick()
        idle()
        // Clicking dismisses the dialog, as well as running any action the button carries.
        assertNull(fm.findFragmentByTag("error"))
    }

    @Test
    fun showErrorPicksCancelThenConfirmThenDefault() {
        // With both buttons the cancel one is shown. With confirm only, that one is shown. With
        // neither, a default reading Confirm appears, carrying no recorded action.
        clickShownButton(ErrorMessage().apply { cancelBtn = button("Cancel"); confirmBtn = button("Retry") }, "Cancel")
        clickShownButton(ErrorMessage().apply { confirmBtn = button("Retry") }, "Retry")
        clickShownButton(ErrorMessage(), "Confirm")
        // The default button added nothing to clicks.
        assertEquals(listOf("Cancel", "Retry"), clicks)
    }

    @Test
    fun showReplacesTheDialogUnderTheTagAndAddsItselfOnce() {
        val first = CommonDialog()
        // A null or empty tag falls back to the tag dialog, as the lookup below shows.
        first.show(fm, null)
        idle()
        val second = CommonDialog()
        second.show(fm, "")
        idle()
        assertSame(second, fm.findFragmentByTag("dialog"))
        // Showing under a tag already in use removes the dialog that held it.
        assertFalse(first.isAdded)
        // Showing the same dialog again under its tag leaves a single fragment rather than adding
        // a second.
        second.show(fm, "dialog")
        idle()
        assertEquals(listOf(second), fm.fragments)

        // After pause and stop, show adds no fragment.
        activity.pause().stop()
        CommonDialog().show(fm, "late")
        idle()
        assertNull(fm.findFragmentByTag("late"))
    }
}
