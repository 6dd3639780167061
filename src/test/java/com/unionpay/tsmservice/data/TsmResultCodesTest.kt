/*
 * Pins the two translations in TsmResultCodes. toSdkCode maps service codes to SDK codes, and
 * toLegacyCode maps them to the legacy form. Each has fixed results for null, empty and unlisted
 * input.
 */
package com.unionpay.tsmservice.data

import com.unionpay.tsmservice.data.TsmResultCodes.toLegacyCode
import com.unionpay.tsmservice.data.TsmResultCodes.toSdkCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TsmResultCodesTest {

    @Test
    fun mapsServiceCodes() {
        assertEquals("20012", toSdkCode(TsmResultCodes.CODE_0012))
        assertEquals("00004", toLegacyCode(TsmResultCodes.ERROR_10017))
    }

    @Test
    fun sdkCodeRules() {
        assertEquals("20000", toSdkCode(null))
        assertEquals("20000", toSdkCode(""))
        // 000000 maps to empty, while the four-character 0000 falls back to 20000, the same as
        // null.
        assertEquals("", toSdkCode("000000"))
        assertEquals("20000", toSdkCode("0000"))
        // The third-party codes map to values that do not follow their numeric suffix: 0002 gives
        // 20044.
        assertEquals("20001", toSdkCode("third_party_sdk_0001"))
        assertEquals("20044", toSdkCode("THIRD_PARTY_SDK_0002"))
        assertEquals("20045", toSdkCode("THIRD_PARTY_SDK_0003"))
    }

    @Test
    fun legacyCodeRules() {
        assertEquals("00000", toLegacyCode(null))
        assertEquals("", toLegacyCode("0000"))
        // Unlisted codes come back with a 1 in front: 000000 gives 1000000, and 10005 gives
        // 110005.
        assertEquals("1000000", toLegacyCode("000000"))
        // Several service codes collapse into the single legacy code 00001.
        listOf("10001", "10004", "10010", "10016").forEach { assertEquals("00001", toLegacyCode(it)) }
        assertEquals("00046", toLegacyCode("0045"))
        assertEquals("00049", toLegacyCode("10046"))
        assertEquals("110005", toLegacyCode("10005"))
        assertEquals("1third_party_sdk_0001", toLegacyCode("third_party_sdk_0001"))
    }
}
