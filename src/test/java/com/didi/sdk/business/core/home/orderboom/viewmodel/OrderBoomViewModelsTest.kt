/*
 * Checks the two order-boom view models against a local server that answers success with empty
 * data. OrderBoomViewModel publishes the privilege chart and keeps the shared loading indicator up
 * while the request runs; it publishes null when the server fails. PrivilegeListViewModel asks for
 * the privileges of a date and range; with an empty date it publishes null without sending any
 * request.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.foundation.net.awaitMain
import com.didi.sdk.foundation.net.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderBoomViewModelsTest {
    /**
     * Signed in as tk, the server answers every request with errno 0 and an empty data object,
     * unless a test sets a status.
     */
    private val server = LocalNetServer().apply {
        signIn("tk")
        answer = """{"errno":0,"data":{}}"""
    }

    @After
    fun tearDown() = server.close()

    /** What [data] publishes after [action], once it has. */
    private fun <T> published(data: LiveData<T>, action: () -> Unit): List<T> {
        // The observer is attached before action runs, so nothing published during it is missed;
        // awaitMain then runs the main thread until the list is non-empty.
        val values = mutableListOf<T>()
        data.observeForever { values.add(it) }
        action()
        return awaitMain { values.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun theChartIsPublishedUnderTheLoadingIndicator() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val model = OrderBoomViewModel()
        val values = published(model.privilegeChartData) {
            model.requestPrivilegeChart()
            // The indicator is already showing inside the action, before any answer has arrived.
            assertTrue(LoadingController.getInstance().isShowing)
        }
        assertNotNull(values.single())
        assertFalse(LoadingController.getInstance().isShowing)
        val sent = server.take()
        assertEquals(listOf("/driver/v1/dOrderBoom", "1"), listOf(sent.path, sent.params["city_id"]))
    }

    @Test
    fun aFailedChartIsNull() {
        // A 500 answer still publishes exactly one value, and that value is null.
        server.status = 500
        val model = OrderBoomViewModel()
        assertNull(published(model.privilegeChartData) { model.requestPrivilegeChart() }.single())
    }

    @Test
    fun theListIsAskedForItsWindowAndNullWithoutOne() {
        val model = PrivilegeListViewModel()
        assertNull(published(model.privilegeData) { model.requestPrivilegeList("", "18:00-20:00") }.single())
        // poll gives null: an empty date sends no request at all.
        assertNull(server.poll())

        val values = published(model.privilegeData) { model.requestPrivilegeList("2024-05-01", "18:00-20:00") }
        // This waits until the last published value is the loaded, non-null one.
        assertNotNull(awaitMain { values.lastOrNull() })
        val sent = server.take()
        assertEquals(listOf("/driver/v1/dOrderBoomPrivilege", "2024-05-01", "18:00-20:00"),
            listOf(sent.path, sent.params["boom_date"], sent.params["boom_range"]))
    }
}
