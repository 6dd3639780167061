/*
 * Checks that the recorder's boolean and error callbacks, called from a worker thread, post to the
 * main-looper handler. A listener cleared before the looper runs receives nothing. Also checks
 * that CmdOp equality depends only on its command type.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client

import android.os.Handler
import android.os.Looper
import com.didi.sdk.audiorecorder.helper.recorder.RecorderListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadCallbacksTest {
    private val main = Looper.getMainLooper()
    private val got = mutableListOf<Any>()

    /**
     * Runs the block on a new thread and waits for it to finish, so any post has happened before
     * the looper is idled.
     */
    private fun fromWorker(block: () -> Unit) = Thread(block).apply { start(); join() }

    private fun record(value: Any) {
        // Values delivered off the main looper are not recorded, so an empty result would also
        // catch delivery on the wrong thread.
        if (Looper.myLooper() == main) got += value
    }

    @Test
    fun boolCallbackDeliversOnHandlerThreadUnlessCleared() {
        val cb = MainThreadBoolCallback(Handler(main))
        cb.listener = RecorderListeners.BoolListener { record(it) }
        fromWorker { cb.onResult(true) }
        shadowOf(main).idle()
        fromWorker { cb.onResult(false) }
        // The second result is already posted but not yet run; clearing the listener first means
        // it is dropped.
        cb.listener = null
        shadowOf(main).idle()
        assertEquals(listOf<Any>(true), got)
    }

    @Test
    fun errorCallbackDeliversOnHandlerThreadUnlessCleared() {
        val cb = MainThreadErrorCallback(Handler(main), ErrorRegistry())
        cb.listener = RecorderListeners.ErrorListener { record(it) }
        fromWorker { cb.onError(7) }
        shadowOf(main).idle()
        fromWorker { cb.onError(8) }
        cb.listener = null
        shadowOf(main).idle()
        // Only 7 arrives: 8 was posted, but the listener was cleared before it ran.
        assertEquals(listOf<Any>(7), got)
    }

    @Test
    fun cmdOpsAreEqualByCommandAlone() {
        // The second argument is ignored by equals, so different values still compare equal.
        assertEquals(CmdOp(CmdOp.CmdType.START, "a"), CmdOp(CmdOp.CmdType.START, "b"))
        assertNotEquals(CmdOp(CmdOp.CmdType.START), CmdOp(CmdOp.CmdType.STOP))
        assertFalse(CmdOp(CmdOp.CmdType.START).equals(null))
        // A CmdOp is not equal to its bare command type.
        assertFalse(CmdOp(CmdOp.CmdType.START).equals(CmdOp.CmdType.START))
    }
}
