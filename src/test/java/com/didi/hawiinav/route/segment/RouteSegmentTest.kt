/*
 * Checks that setTollType sets the toll text and which RouteSegment fields take part in equals.
 * Segments are built from one fixed base, so each case differs from it in a single field.
 */
package com.didi.hawiinav.route.segment

import org.junit.Assert.*
import org.junit.Test

class RouteSegmentTest {
    /**
     * Each key becomes a SegmentItem carrying that key, and a null key stays a null element, so
     * lists can hold nulls.
     */
    private fun items(keys: List<String?>) = ArrayList(keys.map { k -> k?.let { SegmentItem().also { it.key = k } } })
    /**
     * Every segment shares the name, key, sequence 3 and sub-segment keys given here, then f
     * applies the one change a case needs.
     */
    private fun seg(vararg sub: String, f: RouteSegment.() -> Unit = {}) = RouteSegment().also {
        it.name = "Main St"; it.key = "k"; it.sequence = 3; it.subSegments = items(sub.toList()); it.f()
    }

    @Test
    fun tollTypeSetsTollText() {
        val s = RouteSegment()
        s.setTollType(RouteSegment.TOLL_FULL)
        // Each known toll type sets its own text, and a later call replaces the earlier text.
        assertEquals("全路段收费", s.tollText)
        s.setTollType(RouteSegment.TOLL_PARTIAL)
        assertEquals("部分路段收费", s.tollText)
        s.setTollType(5)
        // An unknown type is stored as given, and its text becomes empty.
        assertEquals(listOf(5, ""), listOf(s.tollType, s.tollText))
    }

    @Test
    fun equalityComparesScalarsNamesAndItemLists() {
        // label, index, tag and enabled differ here, yet the segments are equal, so these fields
        // are left out of equals.
        assertEquals(seg("a", "b"), seg("a", "b") { label = "x"; index = 9; tag = "t"; enabled = true })
        assertEquals(seg("a"), seg { subSegments = null }) // a null list passes
        assertNotEquals(seg("a"), seg("a") { sequence = 4 })
        assertNotEquals(seg("a"), seg("a") { limit = 60 })
        assertNotEquals(seg("a"), seg("a") { name = "Side St" })
        assertNotEquals(seg("a"), seg("a") { setTollType(RouteSegment.TOLL_FULL) })
        // Sub-segment lists are compared in order, so the same items in a different order are
        // unequal.
        assertNotEquals(seg("a", "b"), seg("b", "a"))
        // A list with an extra item is unequal.
        assertNotEquals(seg("a"), seg("a", "b"))
        assertEquals(seg { otherSegments = items(listOf(null, "c")) }, seg { otherSegments = items(listOf(null, "c")) })
        // Null elements are compared by position: null followed by c differs from c followed by
        // null.
        assertNotEquals(seg { otherSegments = items(listOf(null, "c")) }, seg { otherSegments = items(listOf("c", null)) })
        assertFalse(seg().equals(null))
        // equals returns false for null and for an object of another type, even a string equal to
        // the name.
        assertFalse(seg().equals("Main St"))
    }
}
