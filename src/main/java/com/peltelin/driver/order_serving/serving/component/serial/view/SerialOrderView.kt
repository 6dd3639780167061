/*
 * Drives the card shown for a serial order. It binds a BroadOrder to the card, wires the
 * refuse/cancel and confirm buttons, and runs a count-down in the activity's BroadOrderViewModel.
 * It then reacts to the grab and refuse results that the view model publishes as LiveData. The
 * host must call onCreate, then getView and setPresenter, before either show method, because the
 * view model, buttons and presenter are lateinit and those methods use them. A click either
 * finishes locally or shows loading and sends a request; the reply reaches one of seven observers,
 * which clear loading and pass on to striveSuccess, striveFailed or refuseSuccess.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.didi.sdk.business.api.AppConfigService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.BroadOrderDataSource
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderDialogHelper
import com.didi.sdk.business.core.broadorder.view.util.MutualExclusionLogic
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.view.tools.ViewBackgroundHelper
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityAntiCheat
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.LoadingDialogUtil
import com.peltelin.driver.order_serving.serving.util.ServingUtil
import com.peltelin.driver.util.ClipboardUtil
import com.peltelin.driver.util.StringUtils

import java.util.ArrayList

/**
 * Passes itself to startCountDown so that it receives grabWaitTick and grabWaitFinish. The context
 * must be a FragmentActivity for onCreate and a LifecycleOwner for the result observers to be
 * registered.
 */
class SerialOrderView(val context: Context?, val container: ViewGroup?) : BroadOrderViewModel.CountDownListener, ISerialOrderView {

    companion object {
        private const val TAG = "SerialOrderView ->"
        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 15 // 默认指派订单超时取消时间15s
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 8 // 默认极速订单超时取消时间8s

        /**
         * 按钮互斥逻辑key值
         */
        private const val MUTUAL_KEY_CANCEL_BTN = 0 // 拒单按钮key
        private const val MUTUAL_KEY_CONFIRM_BTN = 1 // 接单按钮key
    }

    private lateinit var mPresenter: SerialOrderPresenter
    private lateinit var mSerialCardView: SerialOrderCardView
    private lateinit var mCancelBtn: BroadOrderButton
    private lateinit var mConfirmBtn: BroadOrderButton
    private lateinit var mBroadOrderViewModel: BroadOrderViewModel
    /**
     * Only showLoading and hideLoading change this flag. Both click paths read it so that a second
     * request is not sent while one is still pending.
     */
    private var mIsLoading = false
    /**
     * Set by striveSucceedObserver and cleared only in showSpeedOrderView. performGrabOrder reads
     * it in exclusive mode to decide whether to show the fail dialog.
     */
    private var mIsStriveSucceed = false
    /**
     * 按钮互斥逻辑实例
     */
    private val mMutualExclusionLogic = MutualExclusionLogic()

    override fun onCreate() {
        // Any other context type fails at once with IllegalArgumentException rather than later at
        // a lateinit access.
        val owner = context as? FragmentActivity ?: throw IllegalArgumentException("The type of context must be FragmentActivity.")
        // The provider is scoped to the activity, so this view shares one BroadOrderViewModel with
        // everything else in that activity that asks for it.
        mBroadOrderViewModel = ViewModelProvider(owner).get(BroadOrderViewModel::class.java)
        mBroadOrderViewModel.setDataSource(BroadOrderDataSource())
    }

    override fun onDestroy() {
        // Observers are detached first, so a result that arrives during teardown no longer reaches
        // this view.
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.setViewDestroyed(true)
        mBroadOrderViewModel.stopCountDown()
    }

    override fun getView(): View {
        // The view is not attached here (attachToRoot is false), so the caller adds it to the
        // container.
        val view = LayoutInflater.from(context).inflate(R.layout.hh_main_serial_layout, container, false)
        mSerialCardView = view.findViewById(R.id.serial_card)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mConfirmBtn = view.findViewById(R.id.btn_confirm)
        // In this mode the confirm button gets a left margin and the refuse button gets its own
        // background; otherwise the layout's defaults stay.
        if (AppConfigService.getInstance().isQuJieDanMode()) {
            //设置margin
            setMarginForQuJieDan()
            // 设置拒绝按钮背景颜色
            ViewBackgroundHelper.applyBackground(mCancelBtn, R.drawable.hh_broadorder_shape_bg_btn_refuse, true, 3)
        }
        return view
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        this.mPresenter = presenter
    }

    /**
     * 显示极速订单视图
     */
    override fun showSpeedOrderView(broadOrder: BroadOrder) {
        //重置互斥逻辑，每次订单进入从新计算
        mMutualExclusionLogic.reset()
        //每次极速订单进入时，重置标识位
        mIsStriveSucceed = false
        // Clears any loading flag and dialog left over from the previous order before the new one
        // is bound.
        hideLoading()
        //极速订单推送订阅在这里再次注册
        addAllZhipaiPushObservers()
        mSerialCardView.bindData(broadOrder)
        mCancelBtn.setText(ResourceUtils.getString(R.string.hh_main_serial_refuse_text))
        mConfirmBtn.setState(BroadOrderButton.STATE_ENABLED)
        // 区分点击条件是否满足，处理不同的响应情况
        mCancelBtn.setOnClickListener {
            //按钮点击互斥处理
            if (mMutualExclusionLogic.isBlocked(MUTUAL_KEY_CANCEL_BTN)) {
                LogService.getInstance().info(TAG, "\u56e0\u5b58\u5728\u6309\u94ae\u4e92\u65a5\uff0c\u62d2\u5355\u6309\u94ae\u70b9\u51fb\u672a\u751f\u6548")
                return@setOnClickListener
            }
            // The click is marked before the fast-click filter runs, so a click that filter drops
            // still counts for the exclusion.
            mMutualExclusionLogic.markClicked(MUTUAL_KEY_CANCEL_BTN)
            // 快速点击处理
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // In exclusive grabbing the refusal is completed locally with a null response and no
            // request; a pending load drops the click; otherwise a refuse request is sent.
            val isSpeedOrderMode = BroadOrderManager.getInstance().getSpeedOrderController().isExclusiveGrabbing()
            if (isSpeedOrderMode) {
                // 极速：无需请求server, 改动订单状态
                refuseSuccess()
            } else if (isLoading()) {
                //ignore
            } else {
                // 普通订单拒绝：显示loading并发起拒单请求
                showLoading()
                // The reply comes back through refuseSucceedObserver or refuseFailedObserver, and
                // both of them clear loading.
                mBroadOrderViewModel.refuseOrder()
            }
        }

        mConfirmBtn.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // No cheat model is passed, so striveOrder receives null.
            performGrabOrder()
        }
        // The speed default of 8 is passed alongside the order's own mTWait and mTWaitDesc.
        mBroadOrderViewModel.startCountDown(broadOrder.mTWait, broadOrder.mTWaitDesc, DEFAULT_TIMEOUT_DURATION_SPEEDORDER, this)
        // 开启无障碍反作弊
        if (BroadOrderConfig.getInstance().isAccessibilityAntiCheatEnabled()) {
            LogService.getInstance().info(TAG, "\u5f00\u542f\u65e0\u969c\u788d\u53cd\u4f5c\u5f0a")
            val list = ArrayList<BroadOrderButton>()
            list.add(mCancelBtn)
            list.add(mConfirmBtn)
            // Both buttons are registered as protected views with the accessibility anti-cheat.
            AccessibilityAntiCheat.enable(AccessibilityAntiCheat.Config.Builder().apply { setProtectedViews(list) }.build())
        }
    }

    /**
     * 显示指派订单视图
     */
    override fun showZhiPaiView(broadOrder: BroadOrder) {
        //重置互斥逻辑，每次订单进入从新计算
        mMutualExclusionLogic.reset()
        // The grab that the count-down starts when it ends gets its result like a speed order's.
        addAllZhipaiPushObservers()
        hideLoading()
        mSerialCardView.bindData(broadOrder)
        mConfirmBtn.setState(BroadOrderButton.STATE_ENABLED)
        // This confirm path accepts straight through the presenter: it sends no strive request and
        // skips the mutual-exclusion check.
        mConfirmBtn.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            mPresenter.acceptOrder(broadOrder.mConfirmPlayTxt, broadOrder.getOrderId()) // 播报成功tts
        }

        /*
        * 取消按钮:
        * 1.按钮文案: hh_main_cancel_order
        * 2.按钮操作: 拷贝号码, 停止倒计时, 转场
        * 3.副文本: 隐藏
        */
        mCancelBtn.setText(context?.getString(R.string.hh_main_cancel_order))
        mCancelBtn.setSubMsgVisible(View.GONE)
        mCancelBtn.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // 拷贝号码
            ClipboardUtil.copyToClipboard(broadOrder.getPhoneNumber())
            // With an empty order id the click only copies the phone number; the count-down keeps
            // running and no serving screen opens.
            if (!StringUtils.isEmpty(broadOrder.getOrderId())) {
                // 转场
                mBroadOrderViewModel.stopCountDown()
                mConfirmBtn.setText(mConfirmBtn.context.getString(R.string.hh_main_serial_i_known_default))
                ServingUtil.startServing(context, broadOrder.getOrderId())
            }
        }

        /*
            指派订单的倒计时默认为15s
         */
        mBroadOrderViewModel.startCountDown(broadOrder.mTWait, broadOrder.mTWaitDesc, DEFAULT_TIMEOUT_DURATION_ZHIPAI, this)
    }

    /**
     * 倒计时结束
     */
    override fun grabWaitFinish() {
        // A speed order is accepted directly, using the presenter's order, whose fields become
        // null if broadOrder() returns null. Any other order goes through performGrabOrder with
        // its exclusion, exclusive-mode and loading checks.
        if (mPresenter.isSpeedOrder()) {
            mPresenter.acceptOrder(mPresenter.broadOrder()?.mConfirmPlayTxt, mPresenter.broadOrder()?.getOrderId())
        } else {
            performGrabOrder()
        }
    }

    override fun grabWaitTick(count: Long, desc: String?) {
        // The Long count is narrowed with toInt, and the presenter builds the label from it; desc
        // is not used.
        mConfirmBtn.setText(mPresenter.getGrabBtnCountDownMsg(count.toInt()))
    }

    override fun onViewHided() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.stopCountDown()
    }

    override fun hide() {
        // Hiding only detaches the observers and stops the count-down; the loading state and the
        // card are left as they are.
        onViewHided()
    }

    override fun dismiss() {
        // This view does nothing itself on dismiss and leaves it to the presenter.
        mPresenter.notifyHideView()
    }

    override fun showPkFailDialog() {
        BroadOrderDialogHelper.showStriveFailDialog(context as? FragmentActivity)
    }

    //-------------------------inner--------------------------

    /**
     * 发起抢单
     */
    private fun performGrabOrder(cheatModel: BroadOrderCheatModel? = null) {
        // 按钮点击互斥处理 START
        if (mMutualExclusionLogic.isBlocked(MUTUAL_KEY_CONFIRM_BTN)) {
            LogService.getInstance().info(TAG, "\u56e0\u5b58\u5728\u6309\u94ae\u4e92\u65a5\uff0c\u63a5\u5355\u6309\u94ae\u70b9\u51fb\u672a\u751f\u6548")
            return
        }
        mMutualExclusionLogic.markClicked(MUTUAL_KEY_CONFIRM_BTN)
        //按钮点击互斥处理 END

        val isSpeedOrderMode = BroadOrderManager.getInstance().getSpeedOrderController().isExclusiveGrabbing()
        // There are three outcomes: end the exclusive grab locally, drop the click while a request
        // is pending, or show loading and send a strive request.
        if (isSpeedOrderMode) {
            // 已经在极速抢单独享中，就停止
            BroadOrderManager.getInstance().getSpeedOrderController().stopExclusiveGrab()
            // 移除超时任务
            mPresenter.removeTimeoutTask()
            // After a strive success nothing more is done here; without one, the fail dialog
            // appears.
            if (mIsStriveSucceed) {
                // 极速独享下，抢单成功不做额外操作...
            } else {
                showPkFailDialog()
            }
        } else if (isLoading()) {
            // ignore
        } else {
            // 普通订单接单：显示loading并发起抢单请求
            showLoading()

            // The result arrives through the strive or cancel observers, and all of them clear
            // loading before acting.
            mBroadOrderViewModel.striveOrder(cheatModel)
        }
    }


    /**
     * 抢单成功响应
     */
    private fun striveSuccess(tts: String, oid: String) {
        // Links the new order id to the current order's id, which is passed as null when there is
        // no current order.
        OrderCache.getInstance().bindSerialOrder(OrderCache.getInstance().getCurrentOrder()?.getOrderId(), oid)
        mPresenter.acceptOrder(tts, oid) // 播报成功tts
        mBroadOrderViewModel.reset()
    }

    /**
     * 抢单失败
     */
    private fun striveFailed(result: BroadOrderStriveResult) {
        mPresenter.removeTimeoutTask()
        mBroadOrderViewModel.reset()
        BroadOrderDialogHelper.showStriveFailDialog(context as? FragmentActivity, result)
    }

    /**
     * 拒绝确认
     */
    private fun refuseSuccess(response: BroadOrderRefuseResponse? = null) {
        mPresenter.removeTimeoutTask()
        mBroadOrderViewModel.reset()
        BroadOrderDialogHelper.getInstance().handleRefuseResult(context as? FragmentActivity, response)
    }

    /**
     * The success flag is set even when the emitted value is null; only non-null values go on to
     * striveSuccess.
     */
    private val striveSucceedObserver = Observer<BroadOrderStriveResult?> {
        mIsStriveSucceed = true
        hideLoading()
        if (it != null) {
            // 请求成功，播报对应文本
            val tts = it.tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts) ?: ""
            striveSuccess(tts, it.orderID)
        }
    }

    private val strivedFailedObserver = Observer<BroadOrderStriveResult?> {
        hideLoading()
        if (it != null) {
            striveFailed(it)
        }
    }

    /**
     * An order already grabbed is handled exactly like a failed strive.
     */
    private val orderStrivedObserver = Observer<BroadOrderStriveResult?> {
        hideLoading()
        if (it != null) {
            striveFailed(it)
        }
    }

    /**
     * A cancellation reported by the API also takes the strive-failure path.
     */
    private val orderCanceledApiObserver = Observer<BroadOrderStriveResult?> {
        hideLoading()
        if (it != null) {
            striveFailed(it)
        }
    }

    private val orderCanceledPushObserver = Observer<BroadOrderResultCancelled?> {
        hideLoading()
        if (it != null) {
            // BroadOrderResultCancelled -> BroadOrderStriveResult
            val result = BroadOrderResultCancelled.convertStriveResult(it)
            striveFailed(result)
        }
    }

    private val refuseSucceedObserver = Observer<BroadOrderRefuseResponse?> {
        hideLoading()
        if (it != null) {
            refuseSuccess(it)
        }
    }

    private val refuseFailedObserver = Observer<BroadOrderRefuseResponse?> {
        hideLoading()
        if (it != null) {
            // 弹出一个toast提示错误信息
            ToastService.getInstance().showToast(it.errmsg ?: "")
        }
    }

    private fun isLoading(): Boolean {
        return mIsLoading
    }

    private fun showLoading() {
        mIsLoading = true
        // If the context is not an Activity, null is passed, and the dialog's behaviour then
        // depends on LoadingDialogUtil.
        LoadingDialogUtil.show(context as? Activity)
    }

    private fun hideLoading() {
        mIsLoading = false
        LoadingDialogUtil.dismiss()
    }

    /**
     * 设置去接单margin
     */
    private fun setMarginForQuJieDan() {
        // The cast throws ClassCastException if the confirm button's parent is not a
        // ConstraintLayout.
        val layoutParams = mConfirmBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen._10_dp)
        mConfirmBtn.layoutParams = layoutParams
    }

    //-------抢单相关--------
    /**
     * 移除所有有关指派订单的推送
     */
    private fun removeAllZhipaiPushObservers() {
        // LiveData ignores removeObserver for an observer that is not attached, so this is
        // harmless before the first registration.
        mBroadOrderViewModel.striveSucceedData().removeObserver(striveSucceedObserver)
        mBroadOrderViewModel.striveFailedData().removeObserver(strivedFailedObserver)
        mBroadOrderViewModel.orderStrivedData().removeObserver(orderStrivedObserver)// 抢单失败订阅

        mBroadOrderViewModel.orderCanceledApiData().removeObserver(orderCanceledApiObserver)
        mBroadOrderViewModel.orderCanceledPushData().removeObserver(orderCanceledPushObserver)

        mBroadOrderViewModel.refuseSucceedData().removeObserver(refuseSucceedObserver)
        mBroadOrderViewModel.refuseFailedData().removeObserver(refuseFailedObserver)
    }

    /**
     * 新增所有有关指派订单的推送
     */
    private fun addAllZhipaiPushObservers() {
        // Without a LifecycleOwner context nothing is registered, so grab and refuse results never
        // reach this view.
        val owner = context as? LifecycleOwner ?: return
        // Detaching first keeps each observer attached exactly once, even though both show methods
        // call this each time a new order arrives.
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.striveSucceedData().observe(owner, striveSucceedObserver)
        mBroadOrderViewModel.striveFailedData().observe(owner, strivedFailedObserver)
        mBroadOrderViewModel.orderStrivedData().observe(owner,orderStrivedObserver)// 抢单失败订阅

        mBroadOrderViewModel.orderCanceledApiData().observe(owner, orderCanceledApiObserver)
        mBroadOrderViewModel.orderCanceledPushData().observe(owner, orderCanceledPushObserver)

        mBroadOrderViewModel.refuseSucceedData().observe(owner, refuseSucceedObserver)
        mBroadOrderViewModel.refuseFailedData().observe(owner, refuseFailedObserver)
    }
}
