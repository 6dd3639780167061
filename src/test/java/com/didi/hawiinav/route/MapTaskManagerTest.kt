/*
 * Checks how MapTaskManager cancels tasks. For TYPE_1, adding a task cancels the one before it,
 * and cancelCurrent cancels the latest. TYPE_17 keeps earlier tasks, which can then be cancelled
 * by the id addTask returns.
 */
package com.didi.hawiinav.route

import com.didi.hawaii.task.MapTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapTaskManagerTest {
    @Test
    fun addedTaskIsCancelledByTheNextOneOrByCancelCurrent() {
        // Four tasks whose bodies return null; only their cancellation state is checked.
        val t = List(4) { MapTask<Any?> { null } }
        val m = MapTaskManager.create(MapTaskManager.TYPE_1)
        m.addTask(t[0]); m.addTask(t[1])
        // Adding the second task cancels the first and leaves the new one running.
        assertEquals(listOf(true, false), listOf(t[0].isCancelled, t[1].isCancelled))
        m.cancelCurrent()
        assertEquals(true, t[1].isCancelled)
        // type 17 is not cancelable: the earlier task stays, reachable by its id
        val keep = MapTaskManager.create(MapTaskManager.TYPE_17)
        // addTask returns an id, which cancelTask accepts below.
        val id = keep.addTask(t[2]); keep.addTask(t[3])
        keep.cancelCurrent()
        // cancelCurrent still cancels the latest task even for this type.
        assertEquals(listOf(false, true), listOf(t[2].isCancelled, t[3].isCancelled))
        keep.cancelTask(id)
        assertEquals(true, t[2].isCancelled)
    }
}
