/*
 * Tests the address helpers: common request params, validators that throw AddressException with a
 * fixed message, city and highlighting text helpers, and traffic-report rules. param() builds an
 * AddressParam that passes every validator and then applies a lambda that breaks fields. Several
 * cases break two fields at once, so the message shows which check runs first.
 */
package com.sdk.address.util

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.sdk.address.address.AddressException
import com.sdk.address.address.presenter.user
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AddressParamsTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Passes every validator until [change]d. */
    private fun param(token: String = "tk", change: AddressParam.() -> Unit = {}) = AddressParam().apply {
        // Each of these fields is needed by at least one validator below. addressType 3 passes the
        // home/company type check.
        sdkMapType = "s"; mapType = "m"; addressType = 3; targetAddress = RpcPoi(); getUserInfoCallback = user(token)
    }.apply(change)

    /**
     * This checks both the exception type and its exact message text.
     */
    private fun fails(message: String, check: () -> Unit) =
        assertEquals(message, assertThrows(AddressException::class.java) { check() }.message)

    @Test
    fun commonParamsOverwriteTheirKeysAndKeepTheRest() {
        // The default locale is global JVM state, so it is restored in finally even when an
        // assertion fails.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.CHINA)
        try {
            // Keys the helper does not set are kept (keep stays 7). The lang given by the caller
            // is overwritten with zh-CN from the CHINA locale, and datatype is set to 1.
            val params = AddressParamUtil.buildCommonParams(context, hashMapOf("lang" to "x", "keep" to 7))
            assertEquals(listOf(7, 1, "zh-CN"), listOf(params["keep"], params["datatype"], params["lang"]))
            // appversion is added only when a context is given. A null context with a null map
            // still returns a map.
            assertEquals(listOf(true, false), listOf(context, null).map { AddressParamUtil.buildCommonParams(it, null).containsKey("appversion") })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun validatorsReportTheFirstFailingCheck() {
        fails("AddressParam is null") { AddressParamUtil.validateNotNull(null) }
        fails("AddressParam.targetAddress is null") { AddressParamUtil.validateTarget(param { targetAddress = null }) }
        // Both map types are bad and sdkMapType is reported, so sdkMapType is checked first. An
        // empty string counts as missing.
        fails("AddressParam.sdkMapType is null") { AddressParamUtil.validateRouteParam(param { sdkMapType = ""; mapType = null }) }
        // The target is null as well, but the message names mapType.
        fails("AddressParam.mapType is null") { AddressParamUtil.validateRouteParam(param { mapType = ""; targetAddress = null }) }
        // An empty token is reported even though mapType is also null.
        fails("AddressParam.token is null") { AddressParamUtil.validateTokenParam(param("") { mapType = null }) }
        // addressType 5 is refused. 4 passes this check, because it fails only on the missing
        // address on the next line.
        fails("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)") {
            AddressParamUtil.validateHomeCompanyParam(param { addressType = 5 }, null)
        }
        // With a valid type, a null address is the next check to fail.
        fails("Address is null") { AddressParamUtil.validateHomeCompanyParam(param { addressType = 4 }, null) }
        fails("addressName is null") { AddressParamUtil.validateNameParam(param(), "") }
        fails("PPoiSelectParam.startPoiAddressPair is null!") { AddressParamUtil.validateSelectParam(PoiSelectParam()) }
        AddressParamUtil.validateHomeCompanyParam(param(), RpcPoi())
    }

    @Test
    fun textHelpersTrimTheCitySuffixAndColourEveryMatch() {
        // 北京市 loses its 市 suffix, but the two-character 沙市 is kept whole. Paris has no suffix, and
        // null gives an empty string.
        assertEquals(listOf("北京", "沙市", "Paris", ""), listOf("北京市", "沙市", "Paris", null).map { AddressTextUtil.trimCitySuffix(context, it) })
        // Spans are sorted by start, so the comparison does not depend on the order getSpans
        // returns them in.
        fun spans(text: Spanned) = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first }
        // Every occurrence of ab in abcab is coloured: 0..2 and 3..5.
        assertEquals(listOf(0 to 2, 3 to 5), spans(AddressTextUtil.highlightMatches(Color.RED, "abcab", "ab")))
        // Each keyword is matched on its own, so spans overlap. b adds 1..2 and 4..5 inside the
        // two ab spans.
        assertEquals(listOf(0 to 2, 1 to 2, 3 to 5, 4 to 5), spans(AddressTextUtil.highlightAllMatches(Color.RED, "abcab", "ab", "b")))
    }

    @Test
    fun trafficReportRulesAndResultCodes() {
        // Each case starts from a param that passes (display on, product 1) and applies one
        // change.
        fun enabled(change: AddressParam.() -> Unit) =
            TrafficReportUtil.isTrafficReportEnabled(AddressParam().apply { isDisplayTrafficReport = true; productid = 1 }.apply(change))
        // Turning display off, marking the request global, or using product 310 each disables the
        // report on its own.
        assertEquals(listOf(true, false, false, false),
            listOf<AddressParam.() -> Unit>({}, { isDisplayTrafficReport = false }, { isGlobalRequest = true }, { productid = 310 }).map { enabled(it) })
        val select = PoiSelectParam().apply { isDisplayTrafficReport = true; productid = 2 }
        // The select check refuses product 272 and accepts 2. select is changed in place, but each
        // step reads it right after setting it.
        assertEquals(listOf(true, false), listOf(2, 272).map { TrafficReportUtil.isTrafficReportEnabledForSelect(select.apply { productid = it }) })

        // The code depends on which addresses are present: a null param, neither address, only the
        // current address, or both.
        val codes = listOf(null, AddressParam(), AddressParam().apply { currentAddress = RpcPoi() },
            AddressParam().apply { currentAddress = RpcPoi(); targetAddress = RpcPoi() })
            .map { TrafficReportUtil.buildAddressResult(it).code }
        assertEquals(listOf(2, 5, 8, 1), codes)
    }
}
