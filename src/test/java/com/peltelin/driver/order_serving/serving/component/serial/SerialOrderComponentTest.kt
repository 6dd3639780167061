/*
 * Drives SerialOrderComponent through the broad-order broadcasts, with a local server, the main
 * looper and the TTS shadow. Each test offers an order with the show broadcast, advances the
 * Robolectric clock so the countdown on the confirm button ticks, clicks the buttons and checks
 * the labels, what was sent, what was spoken and whether the card stays visible. Speed orders
 * (type 4) are grabbed or refused on the server. Assigned orders (type 1) are handled locally
 * until their wait runs out, and then they are grabbed. A card already showing is hidden by a
 * later normal order or by a cancel broadcast.
 */
package com.peltelin.driver.order_serving.serving.component.serial

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.awaitMain
import com.didi.sdk.foundation.net.signIn
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.util.ServingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The serial-order card in its component, fed by the broad-order broadcasts, against a local server. */
@RunWith(RobolectricTestRunner::class)
class SerialOrderComponentTest {
    private val speed = 4 // the order type of a speed order
    private val server = LocalNetServer()
    /**
     * The activity is built and brought through setup at construction time, so the container can
     * be used before setUp runs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity)
    /**
     * Made anew in each setUp once the container is the content view; tearDown destroys it before
     * the server closes.
     */
    private lateinit var component: SerialOrderComponent

    @Before
    fun setUp() {
        signIn("tk")
        activity.setContentView(container)
        component = SerialOrderComponent(activity, container).apply { onCreate(null) }
    }

    @After
    fun tearDown() {
        component.onDestroy()
        server.close()
    }

    /**
     * The order goes out as a parcelable extra of the show broadcast. The looper is then idled so
     * the receiver runs and the card is drawn before the caller checks it.
     */
    private fun offer(type: Int, wait: Int, oid: String = "o1") {
        val order = BroadOrder().apply {
            orderType = type
            mOrderId = oid
            mPhoneNumber = "13800000000"
            mPlayTxt = "New order $oid"
            mConfirmPlayTxt = "Order $oid confirmed"
            mTWait = wait
        }
        BroadcastUtil.sendBroadcast("action_serial_view_show") { it.putExtra("param_serial_broad_order", order) }
        idle()
    }

    /**
     * idleFor moves the shadow clock forward and runs every task that falls due, which is how
     * countdowns are made to tick.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The card is the container's first child.
     */
    private fun cardShows() = container.getChildAt(0).visibility == View.VISIBLE

    /**
     * Each BroadOrderButton shows its label in its first child.
     */
    private fun label(id: Int) = (activity.findViewById<BroadOrderButton>(id).getChildAt(0) as TextView).text.toString()

    /** Clicks past the fast-click guard of the last click. */
    private fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<View>(id).performClick()
    }

    /** What the speech engine (ready now) has spoken. */
    private fun spoken(): List<String> = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).run {
        // Reporting a successful init releases any text queued before the engine was ready, so
        // spokenTextList is complete.
        onInitListener.onInit(TextToSpeech.SUCCESS)
        spokenTextList
    }

    @Test
    fun aSpeedOrderIsGrabbedOnTheServerAndItsTextSpoken() {
        server.answer = """{"errno":0,"tts":"Order o1 is yours","orderID":"o1"}"""
        // A wait of 70 seconds is shown as 1m 10s.
        offer(speed, wait = 70)
        assertEquals(true, cardShows())
        assertEquals("Got it (1m 10s)", label(R.id.btn_confirm))
        assertEquals("Refuse", label(R.id.btn_cancel))
        // no accessibility service can grab it
        assertFalse(activity.findViewById<View>(R.id.btn_confirm).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
        // One second later the countdown reads 1m 9s.
        idle(1)
        assertEquals("Got it (1m 9s)", label(R.id.btn_confirm))

        click(R.id.btn_confirm)
        val sent = server.take()
        assertEquals("/driver/v1/dStriveOrder", sent.path)
        assertEquals(listOf("o1", "tk"), listOf(sent.params["oid"], sent.params["token"]))
        // The grab answer arrives off the main thread, so the test waits until the card has gone.
        awaitMain { if (cardShows()) null else true }
        // The play text is spoken when the card shows, then the tts from the grab answer.
        assertEquals(listOf("New order o1", "Order o1 is yours"), spoken())
        assertFalse(BroadOrderManager.getInstance().serialStore.isShowing)
    }

    @Test
    fun aSpeedOrderWhoseWaitRunsOutIsTaken() {
        // A wait of 0 still gives an 8-second countdown.
        offer(speed, wait = 0)
        assertEquals("Got it (8s)", label(R.id.btn_confirm))
        // When those 8 seconds run out the card hides and the confirm text is spoken, but no
        // request is sent.
        idle(8)
        assertFalse(cardShows())
        assertEquals(listOf("New order o1", "Order o1 confirmed"), spoken())
        assertEquals(null, server.poll())
    }

    @Test
    fun aLostGrabShowsTheServersWordsAndStopsTheCountDown() {
        // A non-zero errno on a grab shows the server's errmsg in a dialog.
        server.answer = """{"errno":1,"errmsg":"Taken by another driver"}"""
        offer(speed, wait = 30)
        click(R.id.btn_confirm)
        server.take()
        val dialog = awaitMain { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals("Taken by another driver", shadowOf(dialog).message)
        // The label is read once, and three seconds later it must be the same, so the countdown
        // has stopped.
        val label = label(R.id.btn_confirm)
        idle(3)
        assertEquals(label, label(R.id.btn_confirm))
    }

    @Test
    fun aRefusalIsSentAndItsAnswerToasted() {
        server.answer = """{"errno":0,"errmsg":"Refused, 2 left today"}"""
        offer(speed, wait = 30)
        click(R.id.btn_cancel)
        assertEquals("/driver/v1/dRefuseOrder", server.take().path)
        // The refusal's errmsg is toasted whatever its errno.
        assertEquals("Refused, 2 left today", awaitMain { ShadowToast.getTextOfLatestToast() })

        // a refused refusal says why, and a grab is not sent after a refusal was asked for
        server.answer = """{"errno":2,"errmsg":"Too late to refuse"}"""
        offer(speed, wait = 30, oid = "o2")
        click(R.id.btn_cancel)
        assertEquals("o2", server.take().params["oid"])
        // The toast from o1 is still the latest, so the test waits for this exact text.
        awaitMain { ShadowToast.getTextOfLatestToast().takeIf { it == "Too late to refuse" } }
        click(R.id.btn_confirm)
        assertEquals(null, server.poll())
    }

    @Test
    fun anAssignedOrderCopiesTheNumberOpensServingOrIsConfirmed() {
        // Type 1 is an assigned order, with "Accept" and "Cancel order" as its labels.
        offer(1, wait = 45)
        assertEquals("Accept (45s)", label(R.id.btn_confirm))
        assertEquals("Cancel order", label(R.id.btn_cancel))

        // Cancel copies the phone number, starts the serving screen for the order and turns the
        // confirm label into a plain "Got it" with no countdown.
        click(R.id.btn_cancel)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("13800000000", clipboard.primaryClip!!.getItemAt(0).text)
        val serving = shadowOf(activity).nextStartedActivity
        assertEquals(ServingUtil.ACTION_SERVING to "o1", serving.action to serving.getStringExtra("params_oid"))
        assertEquals("Got it", label(R.id.btn_confirm))
        idle(2)
        assertEquals("Got it", label(R.id.btn_confirm))

        // Confirming closes the card locally and speaks the confirm text, with nothing sent.
        click(R.id.btn_confirm)
        assertFalse(cardShows())
        assertEquals(listOf("New order o1", "Order o1 confirmed"), spoken())
        assertEquals(null, server.poll())
    }

    @Test
    fun anAssignedOrderWhoseWaitRunsOutIsGrabbedAndItsAnswerTaken() {
        server.answer = """{"errno":0,"tts":"Order o1 is yours","orderID":"o1"}"""
        // With a 1-second wait, an assigned order sends a grab once its countdown ends.
        offer(1, wait = 1)
        idle(1)
        assertEquals("/driver/v1/dStriveOrder", server.take().path)
        awaitMain { if (cardShows()) null else true }
        // The loading indicator shown for the grab is hidden again once the answer is handled.
        assertFalse(LoadingController.getInstance().isShowing)
    }

    @Test
    fun aNormalOrderWhileOneShowsOrACancelHidesTheCard() {
        offer(speed, wait = 30)
        // A normal order that arrives while a speed card shows hides the card and clears the
        // store's showing flag, and it is not spoken.
        offer(1, wait = 45, oid = "o2")
        assertFalse(cardShows())
        assertFalse(BroadOrderManager.getInstance().serialStore.isShowing)
        assertEquals(listOf("New order o1"), spoken())

        // Once no card shows, a new assigned order is shown again.
        offer(1, wait = 45, oid = "o3")
        assertEquals("Accept (45s)", label(R.id.btn_confirm))
        BroadcastUtil.sendBroadcast("action_serial_order_canceled")
        idle()
        assertFalse(cardShows())
    }
}
