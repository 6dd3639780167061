/*
 * Tests the two search-record presenters, which turn the record switch on or off over the network.
 * The tests use a local server and a real switch widget. Each call sends one request between a
 * progress dialog and its dismissal. On success, the presenter updates the records in the view. On
 * failure, it sets the switch to the opposite of the request and shows a toast that depends on
 * which direction was asked for. shown() reads the latest toast and then resets it, so each check
 * sees only the toast from the call just before it.
 */
package com.sdk.address.address.presenter

import android.widget.Switch
import com.didi.sdk.foundation.net.LocalNetServer
import com.sdk.address.R
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView
import com.sdk.address.address.view.SearchRecordView
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchRecordPresentersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LocalNetServer()
    private val seen = Seen()
    private val view = object : SearchRecordView {
        override fun showProgressDialog(cancelable: Boolean) = seen.add("progress")
        override fun dismissProgressDialog() = seen.add("dismiss")
        // Records are recorded by display name, so an empty list gives records:[].
        override fun showSearchRecords(records: List<RpcPoi>) = seen.add("records:" + records.map { it.base_info.displayname })
    }
    private val switchView = SearchRecordSwitchView(context)
    private val param = PoiSelectParam().apply { getUserInfoCallback = user() }

    @After
    fun tearDown() = server.close()

    /** The latest toast (null: none) and whether the switch is on. */
    private fun shown() = listOf(ShadowToast.getTextOfLatestToast()?.toString(), (switchView.getChildAt(0) as Switch).isChecked)
        .also { ShadowToast.reset() }

    @Test
    fun switchedRecordsAreClearedOrReloaded() {
        // On success, the plain presenter shows an empty list and a success toast. It never
        // touches the switch, which stays at its default of off.
        server.answer = """{"errno":0}"""
        SearchRecordPresenter(context, view).setSearchRecordSwitch(param, true, switchView)
        assertEquals("1", server.take().body["SEARCH_RECORD_SWITCH"].asString)
        assertEquals(listOf("progress", "dismiss", "records:[]"), seen.take(3))
        assertEquals(listOf(context.getString(R.string.search_record_batch_success), false), shown())

        // The same answer serves both requests. After the switch call succeeds, the batch
        // presenter requests the record list and shows R1 from the reply, with no toast.
        server.answer = """{"errno":0,"records":[{"base_info":{"displayname":"R1"}}]}"""
        SearchRecordBatchPresenter(context, view).setSearchRecordSwitch(param, false, switchView)
        server.take()
        assertEquals(listOf("progress", "dismiss", "records:[R1]"), seen.take(3))
        // The second request taken is the list request that the batch presenter sent after the
        // switch succeeded.
        assertEquals("/poiservice/searchrecord/list", server.take().path)
        assertEquals(listOf(null, false), shown())
    }

    @Test
    fun failedSwitchIsPutBackWithTheDirectionsToast() {
        // The switch starts on, so the check can show the failure setting it to false after a
        // request for true.
        switchView.setSwitchBtn(true)
        server.answer = """{"errno":5}"""
        SearchRecordPresenter(context, view).setSearchRecordSwitch(param, true, switchView)
        server.take()
        assertEquals(listOf("progress", "dismiss"), seen.take(2))
        assertEquals(listOf(context.getString(R.string.search_record_batch_open_fail), false), shown())

        // An HTTP failure is handled like a nonzero errno. The toast uses the close-fail text
        // because false was requested, and the switch is set to true.
        server.status = 500
        SearchRecordBatchPresenter(context, view).setSearchRecordSwitch(param, false, switchView)
        server.take()
        assertEquals(listOf("progress", "dismiss"), seen.take(2))
        assertEquals(listOf(context.getString(R.string.search_record_batch_close_fail), true), shown())
    }
}
