/*
 * Checks OverlapItem geometry on boxes 10 high given through a minimal OverlapBox: collidesWith,
 * overlaps and overlapsWithPadding over x, y and width.
 */
package com.didi.sdk.map.common.base.collision.overlap

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OverlapItemTest {
    /** A map marker's box, as callers of the overlap library hand it in. */
    private class Box(private val x: Double, private val y: Double, private val w: Float = 10f) : OverlapBox {
        override fun getX() = x
        override fun getY() = y
        override fun getWidth() = w
        override fun getHeight() = 10f
        override fun setLayer(layerid: Int) {}
        override fun setState(state: Int) {}
        override fun getState() = OverlapBox.STATE_IDLE
        override fun reset() {}
        override fun compareTo(other: OverlapBox) = x.compareTo(other.x)
    }

    private fun item(x: Double, y: Double, w: Float = 10f) = OverlapItem(Box(x, y, w))

    @Test
    fun overlapAndCollisionRules() {
        // Boxes 10 wide at x 0 and x 9 collide; at x 10 they only touch and do not.
        assertTrue(item(0.0, 0.0).collidesWith(item(9.0, 5.0)))
        assertFalse(item(0.0, 0.0).collidesWith(item(10.0, 0.0)))
        // A 30-wide box at x 25 does not collide with the one at 0, yet overlaps reports true, so
        // the two methods follow different rules.
        assertFalse(item(0.0, 0.0).collidesWith(item(25.0, 0.0, 30f)))
        assertTrue(item(0.0, 0.0).overlaps(item(25.0, 0.0, 30f)))
    }

    @Test
    fun paddingWidensTheBox() {
        assertFalse(item(0.0, 0.0).overlapsWithPadding(item(12.0, 0.0), 0.0))
        // A gap of 2 (edges at 10 and 12) is bridged by padding 1.5, in either order of the boxes.
        assertTrue(item(0.0, 0.0).overlapsWithPadding(item(12.0, 0.0), 1.5))
        assertTrue(item(12.0, 0.0).overlapsWithPadding(item(0.0, 0.0), 1.5))
    }
}
