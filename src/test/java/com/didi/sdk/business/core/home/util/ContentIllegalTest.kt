/*
 * Checks which texts contentIllegal rejects: null, empty, "null" and "[]". The texts "{}", a space
 * and other text pass.
 */
package com.didi.sdk.business.core.home.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ContentIllegalTest {
    @Test
    fun emptyNullAndEmptyListTextsAreIllegal() {
        val texts = listOf(null, "", "null", "[]", "{}", " ", "x")
        assertEquals(listOf(true, true, true, true, false, false, false), texts.map { it.contentIllegal() })
    }
}
