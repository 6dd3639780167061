/*
 * Turns the configured order time ranges and the server time into a BusinessSubState for the
 * listener. refreshConfig stores a changed config and runs checkBoomStatus. checkBoomStatus finds
 * the relevant range, reports NONE, ORDER_BOOM_COMING or ORDER_BOOMING, and schedules itself again
 * for the next boundary. Because one shared Runnable is reused, at most one recheck is pending at
 * a time.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.TimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLogger
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 接单时段管理器
 */
class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private var config: OrderBoomConf? = null

    /**
     * This is kept as a single instance so that removeCallbacks can cancel a previously scheduled
     * check.
     */
    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    /**
     * 刷新配置信息
     */
    fun refreshConfig(config: OrderBoomConf?) {
        ThreadUtils.post {
            // An equal config is ignored, so sending the same config again neither notifies the
            // listener nor reschedules.
            if (this.config != config) {
                this.config = config
                checkBoomStatus()
            }
        }
    }

    /**
     * 检查接单时段状态
     */
    private fun checkBoomStatus() {
        // Cancels the pending recheck first, so an early call from refreshConfig does not leave a
        // second timer running.
        removeCheckBoomStatusTask()
        val currentTime = TimeManager.getInstance().serverTime.currentTimeInSeconds()
        val range = getLatestBoomRange(currentTime)
        // Lead time before the range start that counts as preparing. It is 0 when there is no
        // config.
        val diff = config?.diff ?: 0L

        LogService.getInstance().d(AssistantWindowLogger.TAG, "range: $range, serverTime: ${currentTime}, diff: $diff")
        if (range == null) {
            listener.onChanged(BusinessSubState.NONE)
            return
        }

        // Null bounds are treated as 0.
        val (start, end) = (range.start ?: 0L) to (range.end ?: 0L)
        when {
            // Example with start 1000, end 2000, diff 300: at time 600 this reports NONE and
            // rechecks after 100 s. At 700 it reports COMING until 1000, then BOOMING for 1000 s.
            currentTime < start - diff -> {
                // 在接单准备之前
                listener.onChanged(BusinessSubState.NONE)
                // Seconds are multiplied by 1000 to get milliseconds.
                ThreadUtils.post(checkBoomStatusTask, (start - diff - currentTime) * 1000)
            }
            currentTime < start -> {// 在接单准备之后，接单时段之前
                listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
                ThreadUtils.post(checkBoomStatusTask, (start - currentTime) * 1000)
            }
            currentTime < end -> {
                listener.onChanged(BusinessSubState.ORDER_BOOMING)
                ThreadUtils.post(checkBoomStatusTask, (end - currentTime) * 1000)
            }
            else -> {
                listener.onChanged(BusinessSubState.NONE)
            }
        }
    }

    /**
     * 移除监听接单时段状态任务
     */
    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeCallbacks(checkBoomStatusTask)
    }

    /**
     * 获取最新的接单时段
     */
    private fun getLatestBoomRange(currentTime: Long): OrderBoomConf.BoomRange? {
        config?.ranges?.let { array ->
            array.forEachIndexed { index, range ->
                val prev = array.getOrNull(index - 1)
                // A range matches from the previous range's end (0 for the first range) up to its
                // own end. A gap between ranges therefore maps to the next range: with ranges
                // 100–200 and 500–600, time 300 returns the second range.
                if ((prev?.end ?: 0L) <= currentTime && currentTime < (range.end ?: 0L)) {
                    return range
                }
            }
        }
        return null
    }

    /**
     * Each check calls this, even when the state has not changed.
     */
    interface OnOrderBoomStatusChangeListener {
        /**
         * 接单时段状态发生变化
         *
         * @param state 接单时段状态机，参考[BusinessSubState]
         */
        fun onChanged(@BusinessSubState state: Int)
    }
}
