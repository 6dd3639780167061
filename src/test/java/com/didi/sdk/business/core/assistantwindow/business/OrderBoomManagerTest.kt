package com.didi.sdk.business.core.assistantwindow.business

import android.os.Looper
import android.os.SystemClock
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf.BoomRange
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.tools.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderBoomManagerTest {
    private val states = mutableListOf<Int>()
    private val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
        override fun onChanged(state: Int) {
            states.add(state)
        }
    })
    private val looper = shadowOf(Looper.getMainLooper())
    private val now = 1_000_000L

    /** Sets the server clock to [seconds], then runs the main thread for [waitSeconds]. */
    private fun at(seconds: Long, waitSeconds: Long) {
        TimeUtils.Clock.sync(seconds * 1000)
        looper.idleFor(Duration.ofSeconds(waitSeconds))
    }

    /** Seconds until the pending re-check, or null when none is pending. */
    private fun recheckIn(): Long? = looper.nextScheduledTaskTime.toMillis().takeIf { it > 0 }
        ?.let { (it - SystemClock.uptimeMillis()) / 1000 }

    @Test
    fun beforeInsideAndAfterTheRangeWithRechecksAtEachEdge() {
        val conf = OrderBoomConf(300, listOf(BoomRange(now - 500, now - 200), BoomRange(now + 400, now + 1000)))
        manager.refreshConfig(conf)
        at(now, 0)
        assertEquals(listOf(BusinessSubState.NONE), states)
        assertEquals(100L, recheckIn())

        at(now + 100, 100)
        assertEquals(BusinessSubState.ORDER_BOOM_COMING, states.last())
        assertEquals(300L, recheckIn())

        at(now + 400, 300)
        assertEquals(BusinessSubState.ORDER_BOOMING, states.last())
        assertEquals(600L, recheckIn())

        at(now + 1000, 600)
        assertEquals(BusinessSubState.NONE, states.last())
        assertEquals(null, recheckIn())

        // the same config again changes nothing; a new one checks at once
        manager.refreshConfig(conf.copy())
        at(now + 1000, 0)
        assertEquals(4, states.size)
        manager.refreshConfig(OrderBoomConf(null, listOf(BoomRange(null, now + 2000))))
        at(now + 1000, 0)
        assertEquals(BusinessSubState.ORDER_BOOMING, states.last())
    }
}
