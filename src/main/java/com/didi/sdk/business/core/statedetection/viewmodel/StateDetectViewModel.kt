/*
 * Runs a state-detection check and publishes its progress and results through read-only LiveData.
 * startDetect arms a 20-second timeout on the main handler and sends a check request. A failed
 * request sets Error. The actual detection result arrives later through handlePush, which parses
 * the push JSON into StateDetectBean and cancels the timeout. requestCyborgOrderAndHotMapRecommend
 * fetches order and heat-map lists concurrently into stateDetectStatus, and marks Success only if
 * a push result is already held. Values are assigned with LiveData.setValue, which requires
 * callers to be on the main thread.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.PushMessage
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.HandlerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {

    /**
     * Overall screen state: set to Loading, Timeout, Error or Success by the methods below.
     */
    private val _stateDetectCommonData: MutableLiveData<CommonDataBean> =
        MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData


    private val _stateDetectData: MutableLiveData<StateDetectBean> =
        MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    private val _stateDetectStatus: MutableLiveData<StatusResult> =
        MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    // Marks the detection as timed out when no push result arrives within TIME_OUT
    private val mTimeoutRunnable = Runnable { onTimeout() }

    /**
     * Only the common state changes here. A push that arrives after the timeout still fills
     * stateDetectData.
     */
    private fun onTimeout() {
        LogService.getInstance().i(TAG, "mTimeoutRunnable")
        _stateDetectCommonData.value = CommonDataBean.Timeout
    }

    fun startDetect() {
        LogService.getInstance().i(TAG, "startDetect")
        // Posted before the request starts, so either failure callback can remove it.
        // removeCallbacks drops every pending copy, so repeated startDetect calls are all
        // cancelled together.
        HandlerUtils.mainHandler.postDelayed(
            mTimeoutRunnable,
            TIME_OUT
        )
        StateDetectRemoteBiz().doOrderListeningStateCheckRequest(object :
            NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // A response with errno 0 sets nothing and leaves the timeout armed; the result is
                // expected to arrive through handlePush.
                if (response == null || response.errno != 0) {
                    HandlerUtils.mainHandler.removeCallbacks(mTimeoutRunnable)
                    _stateDetectCommonData.value = CommonDataBean.Error
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                HandlerUtils.mainHandler.removeCallbacks(mTimeoutRunnable)
                _stateDetectCommonData.value = CommonDataBean.Error
            }
        })
    }

    fun startLoading() {
        _stateDetectCommonData.value = CommonDataBean.Loading
    }

    fun successStatus(){
        _stateDetectCommonData.value = CommonDataBean.Success
    }

    fun handlePush(msg: String) {
        try {
            LogService.getInstance().i(TAG, "handlePush msg: $msg")
            // strongInfo and weakInfo are decoded in a second Gson pass, with TypeToken keeping
            // the generic list element types.
            val pushMessage = Gson().fromJson(msg, PushMessage::class.java)
            val strongInfoType = object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            val strongInfoList: List<StateDetectBean.StrongInfo> =
                Gson().fromJson(pushMessage.strongInfo, strongInfoType)
            val weakInfoType = object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            val weakInfoList: List<StateDetectBean.WeakInfo> =
                Gson().fromJson(pushMessage.weakInfo, weakInfoType)
            _stateDetectData.value = StateDetectBean(
                pushMessage.status,
                pushMessage.statusMessage,
                pushMessage.version,
                strongInfoList,
                pushMessage.driverId,
                pushMessage.extra,
                weakInfoList,
                pushMessage.timestamp
            )
            LogService.getInstance().i(
                TAG,
                "handlePush _stateDetectData.value:" + _stateDetectData.value
            )
            // Reached only after the whole push parsed. Any exception above skips this removal, so
            // a malformed push leaves the timeout armed.
            if (_stateDetectData.value != null) {
                HandlerUtils.mainHandler.removeCallbacks(mTimeoutRunnable)
                LogService.getInstance().i(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            LogService.getInstance().i(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest : Boolean){
        LogService.getInstance().i(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:" + needRequest)
        if(needRequest){
            viewModelScope.launch {
                // supervisorScope stops one failing async from cancelling its sibling. Each await
                // is wrapped so that a failure becomes null instead of ending the coroutine.
                supervisorScope {
                    val cyBorgOrderJob = async {
                        StateDetectRemoteBiz().requestCyborgOrder()
                    }
                    val hotMapRecommendJob = async {
                        StateDetectRemoteBiz().requestHotMapRecommend()
                    }
                    val cyBorgOrder = try {
                        cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        LogService.getInstance().e(TAG, "cyBorgOrder:$e")
                        null
                    }
                    val hotMapRecommend = try {
                        hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        LogService.getInstance().e(TAG, "hotMapRecommend:$e")
                        null
                    }
                    // If, for example, only the hot-map request throws, the result is
                    // StatusResult(orderList, null).
                    _stateDetectStatus.value = StatusResult(cyBorgOrder?.orderList, hotMapRecommend?.hotMapList)
                    LogService.getInstance().i(TAG, "handlePush _stateDetectCommonData.value:" + _stateDetectStatus.value)
                    // Success needs a push result too. If the push has not arrived yet, the status
                    // lists are published but the common state is left unchanged.
                    if (_stateDetectData.value != null) {
                        _stateDetectCommonData.value = CommonDataBean.Success
                    }
                }
            }
        }else{
            // With no fetch, Success depends only on whether a push result is already held.
            if (_stateDetectData.value != null) {
                _stateDetectCommonData.value = CommonDataBean.Success
            }
        }

    }

    /**
     * The callback is handed straight to the remote call. The launch is cancelled if the ViewModel
     * is cleared first.
     */
    fun requestUpdateDriverFeature(updateFeature : List<StateDetectBean.WeakInfo.DriverFeature>?, callback : NetRequestCallback<BaseNetResponse>){
        viewModelScope.launch {
            StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
        }
    }
    companion object {
        /**
         * 20 × 1000 = 20,000 ms before onTimeout runs.
         */
        private const val TIME_OUT: Long = 20 * 1000L
        private const val TAG = "StateDetectViewModel"
    }
}
