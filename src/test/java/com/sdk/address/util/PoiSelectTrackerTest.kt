/*
 * Tests which click events the POI-select tracker records and with which attributes. The test
 * clears the global event store, makes four tracker calls, and reads the events back in order. A
 * city-switch call with a null param records nothing. A suggest click on a bare RpcPoi still
 * records an event, but only with the query, rank, time and page fields. Every recorded event
 * carries the entrance page and caller ids from the param.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.tracked
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.RpcPoiExtendInfo
import com.sdk.poibase.model.city.RpcCity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoiSelectTrackerTest {

    @Test
    fun poiDetailsAreSentOnlyForValidPois() {
        // Recorded events are global, so they are cleared to keep events from other tests out of
        // the list.
        Omega.clearEvents()
        PoiSelectTracker.trackCitySwitch(true, null, RpcCity())
        val param = PoiSelectParam().apply { entrancePageId = "e"; callerId = "c" }
        val poi = RpcPoi().apply {
            searchId = "s1"
            base_info = RpcPoiBaseInfo().apply {
                displayname = "D"; address = "A"; poi_id = "p"; lat = 1.0; lng = 2.0
                // There are two tags, but only the first one, T, is sent as tag_name.
                poi_tag = listOf("T", "U").map { tag -> RpcPoiBaseInfo.PoiTag().apply { name = tag } }
            }
            // This flag is sent as is_dropoff_confirm.
            extend_info = RpcPoiExtendInfo().apply { enableEnterConfirmDropOffPage = true }
        }
        // A null query is sent as an empty string. srctag and page_id are the same on every
        // suggest click.
        PoiSelectTracker.trackSuggestClick(param, 2, 1, 30L, null, poi)
        // A POI with no base or extend info leaves out all the POI fields, and the given query q
        // is sent.
        PoiSelectTracker.trackSuggestClick(param, 0, 0, 5L, "q", RpcPoi())
        // A null city does not stop the event, which carries page_type list.
        PoiSelectTracker.trackCitySwitch(false, param, null)

        val common = mapOf("entrance_page_id" to "e", "caller_id" to "c")
        val suggest = "didisix_indvpickup_fromsuglst_ck"
        assertEquals(listOf(
            suggest to common + mapOf("display_name" to "D", "display_address" to "A", "poi_id" to "p", "poi_lat" to 1.0,
                "poi_lng" to 2.0, "searchid" to "s1", "query" to "", "rank" to 2, "rank_sub" to 1, "srctag" to "autocomplete",
                "choose_time" to 30L, "tag_name" to "T", "is_dropoff_confirm" to true, "page_id" to "indvpickup"),
            suggest to common + mapOf("query" to "q", "rank" to 0, "rank_sub" to 0, "srctag" to "autocomplete",
                "choose_time" to 5L, "page_id" to "indvpickup"),
            "didisix_pickupconfirm_swtcity_ck" to common + mapOf("page_id" to "pickupconfirm", "page_type" to "list")
        ), tracked())
    }
}
