/*
 * Drives OrderBoomManager through the synced server clock and the main looper. Each step sets the
 * server time, runs the re-checks that fall due, then reads the last state the listener received
 * and the gap to the next scheduled re-check. The config's first value is a lead time: the state
 * turns COMING 300 s before a range starts, and BOOMING inside the range. A re-check is scheduled
 * at each edge.
 */
package com.didi.sdk.business.core.assistantwindow.business

import android.os.Looper
import android.os.SystemClock
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf.BoomRange
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.tools.utils.TimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderBoomManagerTest {
    /**
     * Every state the listener receives, in order; at() reads the last one.
     */
    private val states = mutableListOf<Int>()
    private val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
        override fun onChanged(state: Int) {
            states.add(state)
        }
    })
    private val looper = shadowOf(Looper.getMainLooper())
    private val now = 1_000_000L

    /**
     * Resyncing to real time keeps the faked server time from leaking into other tests.
     */
    @After
    fun tearDown() = TimeUtils.Clock.sync(System.currentTimeMillis())

    /** At server time [seconds], after [wait] s on the main thread: the last state and the seconds to the re-check. */
    private fun at(seconds: Long, wait: Long): Pair<Int, Long?> {
        TimeUtils.Clock.sync(seconds * 1000)
        looper.idleFor(Duration.ofSeconds(wait))
        // nextScheduledTaskTime is 0 when nothing is queued, which maps to null; otherwise the gap
        // from uptime is given in whole seconds.
        val next = looper.nextScheduledTaskTime.toMillis()
        return states.last() to if (next > 0) (next - SystemClock.uptimeMillis()) / 1000 else null
    }

    @Test
    fun beforeInsideAndAfterTheRangeWithRechecksAtEachEdge() {
        val conf = OrderBoomConf(300, listOf(BoomRange(now - 500, now - 200), BoomRange(now + 400, now + 1000)))
        manager.refreshConfig(conf)
        // At now, the first range (now-500 to now-200) is over and the second starts at now+400.
        // COMING begins 300 s earlier, at now+100, so the next check is 100 s away.
        assertEquals(BusinessSubState.NONE to 100L, at(now, 0))
        assertEquals(BusinessSubState.ORDER_BOOM_COMING to 300L, at(now + 100, 100))
        // Inside the range, which ends at now+1000, the next check is 600 s away; once past it,
        // nothing more is scheduled.
        assertEquals(BusinessSubState.ORDER_BOOMING to 600L, at(now + 400, 300))
        assertEquals(BusinessSubState.NONE to null, at(now + 1000, 600))

        // an equal config changes nothing; a new one is checked at once
        manager.refreshConfig(conf.copy())
        // The equal copy triggers no callback, so the list still holds just the four states above.
        at(now + 1000, 0)
        assertEquals(4, states.size)
        // A range with no start and a null lead time already counts as booming at now+1000, with
        // its end 1000 s away.
        manager.refreshConfig(OrderBoomConf(null, listOf(BoomRange(null, now + 2000))))
        assertEquals(BusinessSubState.ORDER_BOOMING to 1000L, at(now + 1000, 0))
    }
}
