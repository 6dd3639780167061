/*
 * Shows ModeSettingFragment against a local server, signed in as tk, and checks how it loads the
 * listen mode config. Each mode is drawn as a line, with a filled mark when selected and a hollow
 * one otherwise. A non-zero errno or a server error shows the failure text and a toast. Close
 * removes the fragment and is tracked once, even if clicked again; retry sends a new request.
 */
package com.didi.sdk.business.core.modesettings.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.awaitMain
import com.didi.sdk.foundation.net.signIn
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModeSettingFragmentTest {
    private val server = LocalNetServer()
    private val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
    private val fail = "Could not load the listen mode settings"

    @Before
    fun setUp() {
        signIn("tk")
        Omega.clearEvents()
    }

    @After
    fun tearDown() = server.close()

    private fun show() = ModeSettingFragment().also { it.show(fm, "mode") }

    /** The config text, once the answer is shown. */
    private fun shown(fragment: ModeSettingFragment): String = awaitMain {
        // Returns null while the text is empty, so awaitMain keeps running the main thread until
        // the answer is rendered.
        fragment.view?.findViewById<TextView>(R.id.hh_modesettings_content)?.text?.toString()?.ifEmpty { null }
    }

    /**
     * Counts the tracked close click events.
     */
    private fun closes() = Omega.getEvents().count { it.name == "kf_modesetting_close_ck" }

    @Test
    fun theConfigIsLoadedAndShownAndCloseReachesTheViewUntilItIsGone() {
        server.answer = """{"errno":0,"data":{"modes":[{"name":"Near","selected":true},{"name":"Far"}]}}"""
        val fragment = show()
        // Near is selected, so it gets the filled mark; the modes keep the order of the answer.
        assertEquals("● Near\n○ Far", shown(fragment))
        assertFalse(LoadingController.getInstance().isShowing)
        val sent = server.take()
        assertEquals("/driver/v1/getListenModeConfig", sent.path)
        assertEquals("tk", sent.params["token"])
        val close = fragment.requireView().findViewById<View>(R.id.hh_modesettings_close)
        close.performClick()
        // The close click removes the fragment through a transaction, which runs only once the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)
        close.performClick()
        // A click after removal must not track a second close.
        assertEquals(1, closes())
    }

    @Test
    fun aNonZeroErrnoOrAServerErrorShowsTheFailureAndRetryAsksAgain() {
        // errno 1 counts as a failure even though the data is well formed.
        server.answer = """{"errno":1,"data":{"modes":[]}}"""
        val fragment = show()
        assertEquals(fail, shown(fragment))
        assertEquals(fail, ShadowToast.getTextOfLatestToast())
        server.take()
        server.status = 500
        // Clearing the text makes shown() wait for the retry's answer instead of returning the old
        // failure text.
        fragment.requireView().findViewById<TextView>(R.id.hh_modesettings_content).text = ""
        fragment.requireView().findViewById<View>(R.id.hh_modesettings_retry).performClick()
        assertEquals(fail, shown(fragment))
        server.take()
        // One toast per failed load: the one for the errno and the one for the 500.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(LoadingController.getInstance().isShowing)
    }
}
