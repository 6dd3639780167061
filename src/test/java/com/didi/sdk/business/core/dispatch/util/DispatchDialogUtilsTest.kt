/*
 * Covers three dispatch dialog helpers. The first turns the hook JSON inside a DmcMessage into
 * DialogInfo, giving null for a hook that does not parse as an object. The second shows the common
 * dialog: it stretches the show time to a longer button countdown, adds a default button when
 * there is none, closes once the show time passes, and shows nothing for an empty title. The third
 * shows the envelope fragment, unless its title is empty.
 */
package com.didi.sdk.business.core.dispatch.util

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.facade.MessageBodyType
import com.didi.sdk.business.api.message.DmcMessage
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.PopInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchDialogUtilsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The hook string is placed under hookInfo and read with DispatchDmcData.Data as the body
     * type.
     */
    private fun hook(json: String) =
        DmcMessage(JSONObject().put("hookInfo", json), object : MessageBodyType<DispatchDmcData.Data>() {})

    @Test
    fun aHookBecomesDialogInfoAndABadOneNothing() {
        val info = DispatchDialogUtils.getDmcHookInfo(hook("""{"title":"Moved","button":[{"btnCountDown":3}],"showTime":1}"""))!!
        assertEquals(listOf("Moved", 3, 1), listOf(info.title, info.button.single().btnCountDown, info.showTime))
        // A JSON array where an object is expected gives null rather than an exception.
        assertNull(DispatchDialogUtils.getDmcHookInfo(hook("[1]")))
    }

    @Test
    fun theDialogStaysForItsLongestCountdownAndGetsAButtonWhenItHasNone() {
        // button countdowns (null: no list) to the show time of a 2000 ms dialog
        val cases = listOf(listOf(3, 5) to 5000, listOf(1) to 2000, listOf(4) to 4000,
            listOf(1, 1, 9) to 2000, null to 2000, emptyList<Int>() to 2000)
        // The last case, with an empty button list, stays in info for the default-button checks
        // after the loop.
        lateinit var info: DialogInfo
        for ((countdowns, showTime) in cases) {
            info = DialogInfo().apply {
                title = "Moved"
                this.showTime = 2000
                button = countdowns?.map { DialogButtonInfo().apply { btnCountDown = it } }?.toMutableList()
            }
            DispatchDialogUtils.showCommonDialog(activity, info)
            assertEquals("$countdowns", showTime, info.showTime)
        }
        val button = info.button.single()
        // The added button reads "Got it", is highlighted and has type 2.
        assertEquals(listOf<Any>("Got it", true, 2), listOf(button.text, button.is_highlight, button.type))
        val know = ShadowDialog.getLatestDialog()
        // Once the 2000 ms show time has run on the looper, the dialog has closed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertFalse(know.isShowing)
        DispatchDialogUtils.showCommonDialog(activity, DialogInfo().apply { title = "" })
        // Only the six dialogs from the loop were shown; the one with an empty title added none.
        assertEquals(cases.size, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun theEnvelopeShowsUnlessItsTitleIsEmpty() {
        val manager = activity.supportFragmentManager
        DispatchDialogUtils.showEnvelopeDialog(manager, activity, PopInfo("", "5 yuan"))
        // Running pending transactions shows that no fragment was added for the empty title.
        manager.executePendingTransactions()
        assertTrue(manager.fragments.isEmpty())

        DispatchDialogUtils.showEnvelopeDialog(manager, activity, PopInfo("Bonus", "5 yuan"))
        manager.executePendingTransactions()
        val envelope = manager.fragments.single() as EnvelopeFragment
        // requireDialog and requireView throw if the fragment has no dialog or view, so these
        // lines also check that it was created.
        assertTrue(envelope.requireDialog().isShowing)
        assertEquals("Bonus", envelope.requireView().findViewById<TextView>(R.id.tv_envelope_title).text.toString())
    }
}
