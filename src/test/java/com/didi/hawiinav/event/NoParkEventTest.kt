/*
 * Builds a NoParkEvent with a distinct value for every field and reads each one back. It then
 * checks that building again from the same builder takes new values and leaves the earlier event
 * unchanged.
 */
package com.didi.hawiinav.event

import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

class NoParkEventTest {
    @Test
    fun builderCopiesEveryValueIntoEachNewEvent() {
        // Three different positions, so that swapped start, end and icon positions would fail the
        // comparison.
        val (a, b, c) = listOf(LatLng(1.0, 2.0), LatLng(3.0, 4.0), LatLng(5.0, 6.0))
        val builder = NoParkEvent.Builder().setState(4).setFlashState(1).setTopContent("t").setBottomContent("b")
            .setStartPos(a).setStartCoorIdx(7).setEndPos(b).setEndCoorIdx(8).setIconPos(c).setIconCoorIdx(9)
            .setEventId(10).setRouteId(11L).setLinkId(12L).setForceUpdate(true).setTextRotation(13f).setIconRotation(14f)
        val e = builder.build()
        // The expected list has the same order as the getters listed below, one entry per builder
        // setter.
        assertEquals(listOf(4, 1, "t", "b", a, 7, b, 8, c, 9, 10, 11L, 12L, true, 13f, 14f),
            with(e) { listOf(state, flashState, topContent, bottomContent, startPos, startCoorIdx, endPos, endCoorIdx,
                iconPos, iconCoorIdx, eventId, routeId, linkId, isForceUpdate, textRotation, iconRotation) })
        // a later build takes later values, with no range check, and leaves the first event alone
        assertEquals(99, builder.setState(99).build().state)
        // The first event still holds 4, so each build copies the builder's values instead of
        // sharing them.
        assertEquals(4, e.state)
    }
}
