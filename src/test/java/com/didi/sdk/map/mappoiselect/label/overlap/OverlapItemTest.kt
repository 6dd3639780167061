/*
 * Pins the overlap rules of OverlapItem, which wraps a LabelBox given by centre position and size.
 * collidesWith is the strict test. overlaps is looser and also passes for some pairs that don't
 * collide. Items sort by the box's centre x, and overlapsWithMargin widens the gap that still
 * counts as overlapping.
 */
package com.didi.sdk.map.mappoiselect.label.overlap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OverlapItemTest {
    /**
     * Builds an item whose LabelBox has x as its centre, since centerX reads back as x in the sort
     * test, with a default size of 10 by 10.
     */
    private fun item(x: Double, y: Double, w: Double = 10.0, h: Double = 10.0) = OverlapItem(LabelBox(x, y, w, h))

    @Test
    fun overlapsWhenBothAxesIntersect() {
        // The centres are 9 apart on each axis, which is under the half-width sum of (10+10)/2 =
        // 10, so both checks report overlap.
        assertTrue(item(0.0, 0.0).overlaps(item(9.0, 9.0)))
        assertTrue(item(0.0, 0.0).collidesWith(item(9.0, 9.0)))
        // edges that only touch do not overlap
        assertFalse(item(0.0, 0.0).collidesWith(item(10.0, 0.0)))
        assertFalse(item(0.0, 0.0).overlaps(item(0.0, 10.0)))
    }

    @Test
    fun overlapsAlsoWithTheOtherShiftedLeftByThisWidth() {
        // 25 apart: no direct collision, but shifted by 10 the other is 15 away, under (10+30)/2
        assertFalse(item(0.0, 0.0).collidesWith(item(25.0, 0.0, w = 30.0)))
        assertTrue(item(0.0, 0.0).overlaps(item(25.0, 0.0, w = 30.0)))
    }

    @Test
    fun ordersByCentreXAndPadsMargins() {
        // Sorts by the items' natural order, which the assertion shows is ascending centre x.
        val items = listOf(item(5.0, 0.0), item(-3.0, 0.0), item(1.0, 0.0)).sorted()
        assertEquals(listOf(-3.0, 1.0, 5.0), items.map { it.label.centerX })
        // Centres 12 apart exceed the half-width sum of 10, so a zero margin leaves a gap. A
        // margin of 1.5 is enough to close it.
        assertFalse(item(0.0, 0.0).overlapsWithMargin(item(12.0, 0.0), 0.0))
        assertTrue(item(0.0, 0.0).overlapsWithMargin(item(12.0, 0.0), 1.5))
    }
}
