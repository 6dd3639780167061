/*
 * Runs one order card's round. startCountDown ticks the decision wait once a second through
 * ThreadUtils. striveOrder and refuseOrder send requests for the serial order through
 * BroadOrderDataSource, and each answer is pushed into one of the LiveData streams. setDataSource
 * must be called first, or the requests do nothing. deliver drops results after
 * setViewDestroyed(true), and reset clears the count-down and every stream before the next order.
 */
package com.didi.sdk.business.core.broadorder.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.BroadOrderDataSource
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * An order card's logic, shared by the cards of one activity: the count-down of the order's wait,
 * and its strive (grab) and refuse requests, whose results come out of the LiveData below (on the
 * main thread; none once the view is destroyed).
 */
class BroadOrderViewModel : ViewModel() {

    interface CountDownListener {
        /** The wait is over. */
        fun grabWaitFinish()

        /** [count] seconds are left: once a second, from the whole wait down to 1. */
        fun grabWaitTick(count: Long, desc: String?)
    }

    /**
     * Null until setDataSource is called; striveOrder and refuseOrder return silently while it is
     * null.
     */
    private var dataSource: BroadOrderDataSource? = null
    private var viewDestroyed = false
    /**
     * The pending tick, kept so that stopCountDown can remove it; null when no count-down runs.
     */
    private var countDown: Runnable? = null

    private val striveSucceed = MutableLiveData<BroadOrderStriveResult?>()
    private val striveFailed = MutableLiveData<BroadOrderStriveResult?>()
    private val orderStrived = MutableLiveData<BroadOrderStriveResult?>()
    private val orderCanceledApi = MutableLiveData<BroadOrderStriveResult?>()
    private val orderCanceledPush = MutableLiveData<BroadOrderResultCancelled?>()
    private val refuseSucceed = MutableLiveData<BroadOrderRefuseResponse?>()
    private val refuseFailed = MutableLiveData<BroadOrderRefuseResponse?>()

    fun striveSucceedData(): LiveData<BroadOrderStriveResult?> = striveSucceed
    fun striveFailedData(): LiveData<BroadOrderStriveResult?> = striveFailed
    fun orderStrivedData(): LiveData<BroadOrderStriveResult?> = orderStrived
    fun orderCanceledApiData(): LiveData<BroadOrderStriveResult?> = orderCanceledApi
    fun orderCanceledPushData(): LiveData<BroadOrderResultCancelled?> = orderCanceledPush
    fun refuseSucceedData(): LiveData<BroadOrderRefuseResponse?> = refuseSucceed
    fun refuseFailedData(): LiveData<BroadOrderRefuseResponse?> = refuseFailed

    fun setDataSource(source: BroadOrderDataSource) {
        dataSource = source
    }

    fun setViewDestroyed(destroyed: Boolean) {
        viewDestroyed = destroyed
    }

    /** Counts [tWait] seconds down (or [defaultSeconds] when it is not positive), replacing any count-down. */
    fun startCountDown(tWait: Int, tWaitDesc: String?, defaultSeconds: Int, listener: CountDownListener) {
        stopCountDown()
        // A wait of 0 or less falls back to defaultSeconds; for example, tWait 0 with a default of
        // 15 counts down from 15.
        var left = (if (tWait > 0) tWait else defaultSeconds).toLong()
        val tick = object : Runnable {
            override fun run() {
                // For a wait of 3, the runs go 3, 2, 1 and then finish, a full second after the
                // last tick. With a start of 0, the count-down finishes at once without any tick.
                if (left <= 0) {
                    countDown = null
                    listener.grabWaitFinish()
                    return
                }
                listener.grabWaitTick(left--, tWaitDesc)
                // Reposts the same Runnable, so countDown still names the pending one and
                // stopCountDown can remove it.
                ThreadUtils.post(this, 1000)
            }
        }
        countDown = tick
        // The first tick runs at once, so the full wait shows without a one-second delay.
        tick.run()
    }

    fun stopCountDown() {
        countDown?.let { ThreadUtils.removeCallbacks(it) }
        countDown = null
    }

    /** Grabs the order on show: its answer comes out of striveSucceedData or striveFailedData. */
    fun striveOrder(@Suppress("UNUSED_PARAMETER") cheatModel: BroadOrderCheatModel?) {
        // With no data source or no serial order on show, nothing is sent and no result comes.
        val source = dataSource ?: return
        val order = source.currentOrder() ?: return
        source.strive(order, object : NetRequestCallback<BroadOrderStriveResult> {
            override fun onReceiveResponse(id: String?, response: BroadOrderStriveResult?) {
                if (response != null && response.errno == 0) {
                    // If the server omits orderID, the requested order's id fills it in.
                    response.orderID = response.orderID ?: order.getOrderId()
                    deliver(striveSucceed, response)
                } else {
                    // A null body becomes a failed result with errno -1 and no message, so
                    // striveFailed receives a non-null value here.
                    deliver(striveFailed, response ?: failed(BroadOrderStriveResult(), null))
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // A transport error keeps the error's errno and errmsg when present, otherwise -1.
                // The order id is added because the error carries none.
                deliver(striveFailed, failed(BroadOrderStriveResult(), response).apply { orderID = order.getOrderId() })
            }
        })
    }

    /** Refuses the order on show: its answer comes out of refuseSucceedData or refuseFailedData. */
    fun refuseOrder() {
        val source = dataSource ?: return
        val order = source.currentOrder() ?: return
        source.refuse(order, object : NetRequestCallback<BroadOrderRefuseResponse> {
            override fun onReceiveResponse(id: String?, response: BroadOrderRefuseResponse?) {
                if (response != null && response.errno == 0) {
                    deliver(refuseSucceed, response)
                } else {
                    deliver(refuseFailed, response ?: failed(BroadOrderRefuseResponse(), null))
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // Handles the error as strive does, except that no order id is attached, since the
                // refuse response has no such field.
                deliver(refuseFailed, failed(BroadOrderRefuseResponse(), response))
            }
        })
    }

    /** Ends the order's round: no count-down, and no result left for the next order's observers. */
    fun reset() {
        // Stopping first keeps a pending tick from calling the old listener after the reset.
        stopCountDown()
        // Nulls are set so that an observer of the next order sees null rather than this order's
        // result; observers must therefore accept null.
        striveSucceed.value = null
        striveFailed.value = null
        orderStrived.value = null
        orderCanceledApi.value = null
        orderCanceledPush.value = null
        refuseSucceed.value = null
        refuseFailed.value = null
    }

    private fun <T> deliver(data: MutableLiveData<T>, value: T) {
        // setValue needs the main thread, where the data source's answers arrive. After
        // setViewDestroyed(true), results are dropped, not queued.
        if (!viewDestroyed) data.value = value
    }

    private fun <T : BaseNetResponse> failed(result: T, error: BaseNetResponse?): T = result.apply {
        // Takes the error's errno when there is one, otherwise -1; a null error gives errno -1 and
        // errmsg null.
        errno = error?.errno ?: -1
        errmsg = error?.errmsg
    }
}
