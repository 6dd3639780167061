/*
 * Drives the serial broad-order panel from broadcasts. onCreatePage registers a receiver for the
 * show and cancel actions, and onDestroyPage unregisters it, so broadcasts reach the presenter
 * only between those two calls. show() records the order and whether it is a speed order, picks
 * the speed or the zhipai view, reveals the panel and may play voice text. acceptOrder and the
 * cancel broadcast both hide the panel through notifyHideView. The speed flag set by the last
 * show() also picks the count-down button text.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.VoicePlayer
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.util.ClipboardUtil
import com.peltelin.driver.util.StringUtils

class SerialOrderPresenter(private val context: Context, private val visibleController: SerialOrderComponent.VisibleController) : IPresenter<ISerialOrderView>(context) {

    /**
     * This is set only when show() goes on to display the order, and hiding the panel does not
     * clear it.
     */
    private var mBroadOrder: BroadOrder? = null
    fun broadOrder(): BroadOrder? = mBroadOrder

    fun isSpeedOrder(): Boolean = mIsSpeedOrder
    /**
     * This is written on every show() call before the early return, so a dismissed non-speed order
     * still leaves it false.
     */
    private var mIsSpeedOrder = false

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "action_serial_view_show" -> {
                    // A missing extra, or one that is not a BroadOrder, is ignored without any
                    // action.
                    intent.getSerializableExtra("param_serial_broad_order")?.apply {
                        (this as? BroadOrder)?.apply {
                            show(this)
                        }
                    }
                }
                "action_serial_order_canceled" -> {
                    notifyHideView()
                }
            }
        }
    }

    private fun show(broadOrder: BroadOrder) {
        ClipboardUtil.copy(broadOrder.orderType)
        val isShowing = BroadOrderManager.getInstance().serialStore.isShowing
        // order type 4 is a speed order
        val isSpeedOrder = broadOrder.orderType == 4
        mIsSpeedOrder = isSpeedOrder
        // If a non-speed order arrives while the serial store reports a panel already showing, the
        // store is cleared and the view dismissed instead of showing the new order. Speed orders
        // always reach the display path.
        if (!isSpeedOrder && isShowing) {
            BroadOrderManager.getInstance().serialStore.clearSerial()
            mView.dismiss()
            return
        }
        mBroadOrder = broadOrder
        if (isSpeedOrder) {
            mView.showSpeedOrderView(broadOrder)
        } else {
            mView.showZhiPaiView(broadOrder)
        }
        visibleController.show()
        val text = broadOrder.mPlayTxt
        // Voice is played only when the order carries non-empty text.
        if (!StringUtils.isEmpty(text))
            VoicePlayer.getInstance().play(text, 4)
    }


    override fun onDestroyPage() {
        mView.onDestroy()
        visibleController.hide()
        BroadcastUtil.unregister(mReceiver)
        super.onDestroyPage()
    }

    override fun onCreatePage(bundle: Bundle?) {
        super.onCreatePage(bundle)
        mView.onCreate()
        BroadcastUtil.register(mReceiver, "action_serial_view_show", "action_serial_order_canceled")
    }

    fun acceptOrder(confirmPlayTxt: String?, oid: String?) {
        if (!StringUtils.isEmpty(confirmPlayTxt)) {
            VoicePlayer.getInstance().play(confirmPlayTxt, 4)
        }
        notifyHideView()
        // The panel is hidden first, then the oid is broadcast under "param_serial_strive_oid" for
        // the received view.
        BroadcastUtil.sendBroadcast("action_serial_received_view_show") { intent ->
            intent.putExtra("param_serial_strive_oid", oid)
        }
    }

    fun getGrabBtnCountDownMsg(countDownLine: Int): String {
        // For example, 45 seconds gives the first template with 45, while 125 gives the second
        // template with 2 and 5.
        val countDownMsg = if (countDownLine < 60) {
            context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template, countDownLine)
        } else {
            context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template2, countDownLine / 60, countDownLine % 60)
        }

        // This uses the speed flag from the most recent show(), not from the order currently
        // passed anywhere.
        return if (isSpeedOrder()) {
            context.getString(R.string.hh_main_serial_i_known_template, countDownMsg)
        } else {
            context.getString(R.string.hh_main_serial_confirm_text_template, countDownMsg)
        }
    }

    /**
     * The view calls this where it ends an order itself. Nothing here starts a timeout task (the
     * count-down is the view model's), so there is none to remove.
     */
    fun removeTimeoutTask() {
    }

    fun notifyHideView() {
        mView.hide()
        visibleController.hide()
    }

}
