/*
 * Checks EvaluateComponent for order o1 as it draws trip-end questions and the satisfaction
 * rating, posts answers and ratings to a LocalNetServer and redraws from the trip detail it
 * fetches. Tests build the model objects with small builders, call the component's refresh
 * methods, click the option views and check what was sent and what is drawn. Clicks move a shared
 * clock forward so the fast-click guard lets each tap through, and network answers are awaited by
 * running the main looper.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.app.AlertDialog
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.awaitMain
import com.didi.sdk.foundation.net.signIn
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackSatisfactionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvaluateComponentTest {
    private val server = LocalNetServer()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * initGlobalData gives the component the order id, and "o1" comes back as order_id in every
     * request.
     */
    private val component = EvaluateComponent(activity).apply { initGlobalData(activity, "o1", 1) }
    private val title get() = component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString()
    private val entrance: TextView get() = component.findViewById<TextView>(R.id.component_tv_toDetail)
    /**
     * Each option is a LinearLayout child of the content row, read afresh on every access because
     * the component redraws the row.
     */
    private val options: List<LinearLayout>
        get() = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
            .let { row -> (0 until row.childCount).map { row.getChildAt(it) as LinearLayout } }

    @Before
    fun setUp() {
        signIn("tk")
    }

    @After
    fun tearDown() = server.close()

    /**
     * The option's text is its second child.
     */
    private fun text(option: LinearLayout) = option.getChildAt(1) as TextView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** ClickUtils keeps its last tap across tests while each test's clock starts anew: move past it. */
    private fun click(view: View) {
        // Starting at 1000 and adding 1000 per click puts each tap a full second after the last
        // one, in this test or an earlier one.
        clock += 1000
        SystemClock.setCurrentTimeMillis(clock)
        view.performClick()
        idle()
    }

    private fun dialog(type: Class<out DialogFragment>) =
        activity.supportFragmentManager.findFragmentByTag(type.name) as DialogFragment

    private fun answer(text: String, chosen: Int = 0) =
        FeedbackQuestionnaire.FeedbackAnswer().apply { answerText = text; answerState = 2; answerIsChosen = chosen }

    /**
     * A questionAnswerStatus of 1 marks a question as answered, and the component skips it.
     */
    private fun question(id: String, status: Int, vararg answers: FeedbackQuestionnaire.FeedbackAnswer?) =
        FeedbackQuestionnaire().apply { questionId = id; questionBody = "Q$id"; questionAnswerStatus = status; answerList = answers.toList() }

    private fun option(state: Int, chosen: Int = 0) =
        ContentEvaluate().apply { stateEvaluate = state; isChosen = chosen; iconText = "icon$state"; explainText = "why$state" }

    private fun satisfaction(replied: Int, vararg items: ContentEvaluate) =
        FeedbackSatisfaction().apply { titleEvaluate = "How was it?"; isReplied = replied; contentEvaluateCollection = items.toList() }

    @Test
    fun answeredQuestionsAreSkippedPastNullAnswersAndAClickSubmitsAndRedraws() {
        // The first question is already answered, so the second one is drawn, and its null answer
        // is dropped from the options.
        val answered = question("1", 1, null, answer("Yes", 1), answer("No"))
        val open = question("2", 0, answer("Fast"), null, answer("Slow"))
        component.refreshQuestionEvaluateView(true, listOf(answered, open), 0)
        assertEquals("Q2", title)
        assertEquals(listOf("Fast", "Slow"), options.map { text(it).text.toString() })
        // Clicking the second drawn option sends its text, "Slow", for question 2.
        click(options[1])
        val sent = server.take()
        assertEquals("/driver/v1/dFeedbackQuestion", sent.path)
        assertEquals(listOf("o1", "2", "Slow", "tk"), listOf("order_id", "question_id", "answer_text", "token").map { sent.params[it] })
        // After a successful answer the row is redrawn with the chosen option only, disabled, and
        // the question is marked answered.
        val chosen = awaitMain { options.singleOrNull()?.takeIf { !it.isEnabled } }
        assertEquals("Slow", text(chosen).text.toString())
        assertEquals(1, open.questionAnswerStatus)
    }

    @Test
    fun aRefusedAnswerStaysClickable() {
        // A non-zero errno refuses the answer.
        server.answer = """{"errno":1,"errmsg":"busy"}"""
        val open = question("1", 0, answer("Yes"), answer("No"))
        component.refreshQuestionEvaluateView(true, listOf(open), 0)
        click(options[0])
        server.take()
        // Nothing visible changes on a refusal, so the looper is run for a while to let the answer
        // arrive before the check.
        repeat(20) { idle(); Thread.sleep(10) }
        assertEquals(listOf(true, true), options.map { it.isEnabled })
        assertEquals(0, open.questionAnswerStatus)
    }

    @Test
    fun rateAnUnratedTripThenTheRatedDetailIsFetchedAndDrawn() {
        // The trip detail fetched after rating, now replied, with option 3 chosen.
        server.answer = """{"errno":0,"data":{"evaluateInfo":{"feedbackSatisfaction":{"titleEvaluate":"Rated",
            "isReplied":1,"contentEvaluateCollection":[{"stateEvaluate":1,"isChosen":0},
            {"stateEvaluate":3,"isChosen":1,"explainText":"why3"}]}}}}"""
        Omega.clearEvents()
        // An unrated trip shows each option's iconText and hides the detail entrance.
        component.refreshEvaluateView(satisfaction(0, option(1), option(3)))
        assertEquals(listOf("icon1", "icon3"), options.map { text(it).text.toString() })
        assertEquals(View.GONE, entrance.visibility)
        click(options[1])
        // The click tracks the chosen state and opens a confirm dialog, and the rating is only
        // sent from its positive button.
        assertEquals(listOf("hh_trip_end_evaluate_ck" to mapOf("state" to 3)), tracked())
        (dialog(EvaluateDialogFragment::class.java).dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val rating = server.take()
        assertEquals(listOf("/driver/v1/dFeedbackSatisfaction", "3"), listOf(rating.path, rating.params["state_evaluate"]))
        // The trip detail is fetched only after the rating answer comes back, so the test waits
        // for a second request.
        val detail = awaitMain { server.poll() }
        assertEquals("/driver/trip/dGetTripDetail", detail.path)
        assertEquals(listOf("o1", "0", "0"), listOf("order_id", "from_detail", "from_history").map { detail.params[it] })
        awaitMain { title.takeIf { it == "Rated" } }
        // A replied rating draws only the chosen option, with its explainText.
        assertEquals(listOf("why3"), options.map { text(it).text.toString() })
        assertEquals(0xFFFA6528.toInt(), text(options[0]).currentTextColor)
        // After rating, the entrance shows with the review-detail text.
        assertEquals(View.VISIBLE, entrance.visibility)
        assertEquals(activity.getString(R.string.hh_main_review_evaluate_detail), entrance.text.toString())
    }

    @Test
    fun aTripWithNeitherQuestionsNorRatingLeavesTheCardAsItIs() {
        // The trip detail comes back with neither questions nor a rating.
        server.answer = """{"errno":0,"data":{"evaluateInfo":{}}}"""
        component.refreshEvaluateView(satisfaction(0, option(1)))
        component.refreshEvaluateData()
        server.take()
        // The card is checked once loading has hidden, and it still shows what was drawn before
        // the fetch.
        awaitMain { Unit.takeIf { !LoadingController.getInstance().isShowing } }
        assertEquals(listOf("How was it?", "icon1"), listOf(title, text(options.single()).text.toString()))
    }

    @Test
    fun theDetailEntranceNeedsItsTextAndARating() {
        // With its change text set the entrance shows, and clicking it opens the satisfaction
        // dialog.
        component.refreshEvaluateDetailEntrance(EvaluateInfo().apply {
            feedbackChangeText = "Change rating"
            feedbackSatisfaction = satisfaction(0, option(1))
        })
        assertEquals(listOf(View.VISIBLE, "Change rating"), listOf(entrance.visibility, entrance.text.toString()))
        click(entrance)
        assertTrue(dialog(FeedbackSatisfactionDialog::class.java).isAdded)
        // Without that text the entrance is hidden, even with a rating.
        component.refreshEvaluateDetailEntrance(EvaluateInfo().apply { feedbackSatisfaction = satisfaction(0, option(1)) })
        assertEquals(View.GONE, entrance.visibility)
    }

    companion object {
        /**
         * Kept in the companion object so it grows across tests and never goes back behind the
         * guard's last tap.
         */
        private var clock = 1000L
    }
}
