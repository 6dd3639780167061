/*
 * A constraint-layout view that shows a trip-end evaluation block. It shows either a chain of
 * questionnaire questions, each answered by tapping one of its answer views, or a satisfaction
 * rating whose options open a rating dialog. The host must call initGlobalData before any click or
 * reload, because those paths read mActivity!! and mOid!!. A questionnaire answer is posted
 * through QuestionFeedbackFragment; on success the local model is marked answered and the next
 * question is drawn. Dialog confirmations call refreshEvaluateData, which reloads the trip detail
 * and either only caches the satisfaction data or redraws the satisfaction view.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.OrderServingTools
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionFeedbackFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackSatisfactionDialog
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest

class EvaluateComponent : ConstraintLayout {

    /**
     * Host activity, used for the loading indicator and as the fragment manager owner for dialogs;
     * null until initGlobalData runs.
     */
    private var mActivity: FragmentActivity? = null

    /**
     * Order id sent with every answer, dialog and reload; refreshEvaluateData does nothing while
     * it is null or empty.
     */
    private var mOid: String? = null

    private lateinit var mRootView: View

    private lateinit var mContentContainer: LinearLayout

    private lateinit var mTvEvaluateTitle: KfTextView

    private lateinit var mDetailEntrance: KfTextView

    /**
     * Passed to requestTripDetail as two flags, scene != 1 and scene == 3: scene 3 gives true,
     * true; scene 1 gives false, false; the default 0 gives true, false.
     */
    private var mScene = 0

    /**
     * Satisfaction data read by the detail entrance click at click time, so a later reload changes
     * what that click opens even without redrawing.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    /**
     * Every constructor inflates the layout first, so the lateinit views are set before any
     * refresh method can run.
     */
    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs,
            defStyleAttr
    ) {
        initGlobalView()
    }

    /**
     * 初始化根布局和通用控件
     */
    private fun initGlobalView() {
        // With attachToRoot true the layout becomes this view's child and inflate returns this
        // component itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.hh_main_view_component_evaluate, this, true)
        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        mDetailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)
    }

    /**
     * Only stores values; it draws nothing, so call it before any refresh method that can trigger
     * clicks or reloads.
     */
    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int) {
        mActivity = activity
        mOid = oid
        mScene = scene
    }

    /**
     * @param isAutoRun: 判断是手动提交评价, 还是自动推进问题面板
     */
    fun refreshQuestionEvaluateView(isAutoRun: Boolean, questionnaireList: List<FeedbackQuestionnaire>, index: Int) {
        // An index past the end stops the chain of recursive calls after the last question.
        if (index >= questionnaireList.size) {
            return
        }
        // Only one question is shown at a time; its title and the whole container are replaced on
        // each call.
        val questionnaireItem = questionnaireList[index]
        mTvEvaluateTitle.text = questionnaireItem.questionBody
        val questionAnswerStatus = questionnaireItem.questionAnswerStatus
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        questionnaireItem.answerList.forEach { answerItem ->
            if (answerItem == null) return@forEach
            // Only answers whose answerIsChosen matches the question's status are drawn. An open
            // question with status 0 shows its answers flagged 0, and an answered question with
            // status 1 shows only the answer flagged 1.
            if (questionAnswerStatus == answerItem.answerIsChosen) {
                val statusView = EvaluateContentView(mContentContainer.context)
                // Zero width with weight 1 lets the shown answer views split the container's space
                // equally.
                val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                statusView.layoutParams = layoutParams
                statusView.setOid(mOid)
                statusView.bindAnswer(
                        questionAnswerStatus, answerItem.answerState, answerItem.answerText,
                        questionnaireItem.questionId
                )
                statusView.setDescription(answerItem.answerText)
                // Any status other than 1 is treated as still open and clickable.
                if (questionAnswerStatus != 1) {
                    statusView.isEnabled = true
                    // 提交答案
                    statusView.setOnClickListener {
                        // Debounces taps so a fast double tap does not send the answer twice.
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // On success the local model is updated instead of reloaded. The answer
                        // and question are flagged 1, the same index is redrawn as answered and
                        // disabled, then index + 1 replaces it. If this was the last question, the
                        // second call returns at once and the answered question stays visible.
                        QuestionFeedbackFragment().submitAnswer(
                                mOid!!, questionnaireItem.questionId, questionnaireItem.questionBody,
                                questionnaireItem.questionStage, answerItem.answerState, answerItem.answerText,
                                object : NetRequestCallback<BaseNetResponse> {
                                    override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) {
                                        answerItem.answerIsChosen = 1
                                        questionnaireItem.questionAnswerStatus = 1
                                        refreshQuestionEvaluateView(false, questionnaireList, index)
                                        refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                                    }

                                    override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                                        // Errors are only logged and the model is unchanged, so
                                        // the answer views stay clickable for another try.
                                        LogService.getInstance().log("fail to upload feedback question data")
                                    }

                                }
                        )
                    }
                    mContentContainer.addView(statusView)
                } else {
                    // An answered question is shown disabled; in auto mode it is passed over at
                    // once.
                    statusView.isEnabled = false
                    //添加当前子view 返回直接推进后面。
                    mContentContainer.addView(statusView)
                    /**
                     * 手动提交答案的情况, 不自动推进
                     */
                    if (isAutoRun) {
                        // Example: questions 0 and 1 answered and 2 open; calling with true and
                        // index 0 draws 0, then 1, then 2, which stays because it is open.
                        refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                    }
                }
            }
        }
    }

    /**
     * 控制满意度评价详情入口
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        // Cached even when the entrance ends up hidden, so a later redraw or click can still use
        // it.
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        // The entrance is shown only when there is change text and satisfaction data.
        if (!StringUtils.isEmpty(evaluateInfo.feedbackChangeText) && null != feedbackSatisfaction) {
            mDetailEntrance.visibility = View.VISIBLE
            mDetailEntrance.text = evaluateInfo.feedbackChangeText
            mDetailEntrance.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                feedbackSatisfaction?.apply {
                    // A click does nothing when the satisfaction title is empty.
                    if (!StringUtils.isEmpty(titleEvaluate)) {
                        // Not yet replied: the whole satisfaction data goes to
                        // FeedbackSatisfactionDialog, whose submit reloads the trip detail.
                        if (isReplied == 0) {
                            val dialog = FeedbackSatisfactionDialog()
                            val b = Bundle()
                            b.putSerializable("data_feedbackSatisfaction", this)
                            b.putString("order_id", mOid)
                            dialog.arguments = b
                            dialog.setCommitListener(object : SubCommitListener {
                                override fun onSubmitCommit() {
                                    refreshEvaluateData()
                                }
                            })
                            DialogManager.getInstance().showDialog(mActivity!!.supportFragmentManager, dialog, 0)
                        } else if (isReplied == 1) {
                            // Replied: the first item with isChosen 1 is shown, falling back to
                            // the first item; the collection is expected to hold at least one
                            // item.
                            var evaluateData: ContentEvaluate = contentEvaluateCollection[0]
                            for (item in contentEvaluateCollection) {
                                if (item.isChosen == isReplied) {
                                    evaluateData = item
                                    break
                                }
                            }
                            showEvaluateDialog(isReplied, evaluateData)
                        }
                    }
                }
            }
        } else {
            mDetailEntrance.visibility = View.GONE
        }
    }

    /**
     * 未回答和已回答用icon, 说明文案，弹窗分别区分
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        // Redraws the title and container from satisfaction data, replacing any questionnaire
        // content shown before.
        mTvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        feedbackSatisfaction.contentEvaluateCollection.forEach { evaluateItem ->
            if (evaluateItem == null) return@forEach
            // Same matching rule as the questionnaire: unreplied (0) shows the items flagged 0,
            // and replied shows only the chosen item.
            if (evaluateItem.isChosen == feedbackSatisfaction.isReplied) {
                val statusView = EvaluateContentView(mContentContainer.context)
                val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                statusView.layoutParams = layoutParams
                statusView.bindStateIcon(evaluateItem.stateEvaluate, evaluateItem.iconUnchoseUrl)
                // Unreplied items open the rating dialog for that item and hide the detail
                // entrance.
                if (feedbackSatisfaction.isReplied == 0) {
                    statusView.setDescription(evaluateItem.iconText)
                    statusView.setDescriptionColor(R.color.color_333333)
                    // 弹出打星弹窗
                    statusView.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        showEvaluateDialog(feedbackSatisfaction.isReplied, evaluateItem)
                        // 埋点
                        EvaluateTracker.trackContentClick(evaluateItem.stateEvaluate)
                    }
                    mDetailEntrance.visibility = View.GONE
                } else {
                    statusView.setDescription(evaluateItem.explainText)
                    // Description color depends on whether stateEvaluate is 3.
                    statusView.setDescriptionColor(if (evaluateItem.stateEvaluate == 3) R.color.color_FA6528 else R.color.color_FE2D21)
                    // 添加详情入口
                    mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                    // This replaces any click listener set by refreshEvaluateDetailEntrance, so
                    // the entrance now reopens this chosen item's dialog with isReplied passed
                    // through.
                    mDetailEntrance.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        showEvaluateDialog(feedbackSatisfaction.isReplied, evaluateItem)

                        OrderServingTools.showToast(mActivity!!.resources.getString(R.string.hh_main_review_evaluate_detail))
                    }
                    mDetailEntrance.visibility = View.VISIBLE
                }
                mContentContainer.addView(statusView)
            }
        }
    }


    /**
     * 重新请求数据刷新
     */
    fun refreshEvaluateData() {
        // Without an order id no request is sent and no loading indicator is shown.
        if (StringUtils.isEmpty(mOid)) {
            return
        }
        // The loading indicator is dismissed in both callbacks, so it never outlives the request.
        LoadingController.getInstance().show(mActivity)
        TripDetailRequest().requestTripDetail(mOid!!, mScene != 1, mScene == 3, object : NetRequestCallback<NTripDetailResponse> {
            override fun onReceiveResponse(requestId: String?, response: NTripDetailResponse?) {
                LoadingController.getInstance().dismiss()
                // A null response or missing evaluateInfo leaves the view unchanged.
                val evaluateInfo = response?.data?.evaluateInfo
                evaluateInfo?.let {
                    val list = it.feedbackQuestionnaireList
                    // When a questionnaire is present, the satisfaction data is only cached for
                    // the detail entrance and the view is not redrawn. Otherwise the view is
                    // redrawn from the satisfaction data, when there is any.
                    if (!list.isNullOrEmpty()) {
                        // Because let is inline, this return leaves onReceiveResponse itself.
                        this@EvaluateComponent.feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                        return
                    }
                    evaluateInfo.feedbackSatisfaction?.let { refreshEvaluateView(it) }
                }
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                LoadingController.getInstance().dismiss()
            }
        })
    }

    /**
     * isEvaluate tells the dialog whether the item was already rated. Confirming reloads the trip
     * detail, so both satisfaction paths end in refreshEvaluateData.
     */
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        val bundle = Bundle()
        bundle.putInt("is_evaluated", isEvaluate)
        bundle.putSerializable("data_evaluate", content)
        bundle.putString("order_id", mOid)
        val evaluateDialog = EvaluateDialogFragment()
        evaluateDialog.arguments = bundle
        evaluateDialog.setConfirmListener {
            refreshEvaluateData()
        }
        // Shown through the host activity's fragment manager, which initGlobalData must have
        // supplied.
        DialogManager.getInstance().showDialog(mActivity!!.supportFragmentManager, evaluateDialog, 0)
    }

}
