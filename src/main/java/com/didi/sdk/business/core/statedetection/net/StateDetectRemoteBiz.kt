/*
 * Builds and sends driver state-detection requests through the shared NetClient, stamping each
 * with the current city id and coordinates from CityStore. The status check and feature update
 * pass a caller-supplied callback straight to NetClient. The order-list and heat-map requests
 * instead wrap the callback in a suspended coroutine, so callers get either a response or a thrown
 * exception. No state is kept between calls, and the methods can be called in any order.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.LoginService
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TaskExecutor
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StateDetectRemoteBiz {

    /**
     * The request is built inside the task lambda, so the message-notice flag and location are
     * read when the task runs, not when this method is called; the outcome reaches the caller only
     * through the callback.
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        TaskExecutor.execute {
            sendDriverStatusCheck(callback)
        }
    }

    private fun sendDriverStatusCheck(callback: NetRequestCallback<BaseNetResponse>?) {
        // The notice flag goes out as 1 when open and 0 otherwise; lat, lng and city_id are read
        // from CityStore at build time.
        val builder = NetRequest.Builder()
            .setHost(UserStore.getInstance().getCommonHost())
            .setApi("dCheckDriverStatus")
            .addParam("message_notice_status",if (AssistantWindowService.getInstance().isMessageNoticeOpen()) 1 else 0)
            .addParam("lat", CityStore.getInstance().getLatitude())
            .addParam("lng", CityStore.getInstance().getLongitude())
            .addParam("city_id", CityStore.getInstance().getCityId())
        NetClient.getInstance().send(builder.build(), callback)
    }

    /**
     * Builds the request on Dispatchers.IO and then suspends until one of the two callback methods
     * below resumes the continuation. The result is either the parsed response or an Exception
     * carrying the server's errmsg.
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse =
        withContext(Dispatchers.IO) {
            // session_id is System.currentTimeMillis(), so two calls made a millisecond apart send
            // different ids. mic_status is 1 when the recorder reports the mic open and 0
            // otherwise.
            suspendCancellableCoroutine { continuation ->
                val builder = NetRequest.Builder()
                    .setHost(UserStore.getInstance().getOrderHost())
                    .setApi("dGetCyborgOrderList/index")
                    .setRequestType(NetRequestType.POST)
                    .addParam("detection_type",1)
                    .addParam("order_type",0)
                    .addParam("scene_type",1)
                    .addParam("filter_type",2)
                    .addParam("mic_status",if(AudioRecorderService.getInstance().isMicOpen()) 1 else 0)
                    .addParam("loop_type",1)
                    .addParam("city_id", CityStore.getInstance().getCityId())
                    .addParam("is_auto",0)
                    .addParam("online_status",1)
                    .addParam("is_need_block",1)
                    .addParam("origin_id",15)
                    .addParam("view_type",1)
                    .addParam("page_size",6)
                    .addParam("sort_type",0)
                    .addParam("session_id",System.currentTimeMillis())
                    .addParam("lat", CityStore.getInstance().getLatitude())
                    .addParam("lng", CityStore.getInstance().getLongitude())
                NetClient.getInstance().send(builder.build(),
                    object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                        override fun onReceiveResponse(
                            id: String?,
                            response: StateDetectSelectorOrderListResponse?
                        ) {
                            // The branch inside let returns Unit from resume, so the elvis branch
                            // runs only when the response itself is null. In that case
                            // response?.errmsg is null, and the exception has a null message.
                            response?.let {
                                // Only errno 0 counts as success; a response with errno 5, for
                                // example, becomes an Exception whose message is that response's
                                // errmsg.
                                if (response.errno == 0) {
                                    continuation.resume(it)
                                } else {
                                    continuation.resumeWithException(Exception(it.errmsg))
                                }
                            } ?: continuation.resumeWithException(Exception(response?.errmsg))
                        }

                        // Transport or parse errors reach here and resume with an Exception built
                        // from the error response's errmsg, which is null when that response is
                        // null.
                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            continuation.resumeWithException(Exception(response?.errmsg))
                        }
                    }
                )
            }
        }

    /**
     * Follows the same callback-to-coroutine bridge as requestCyborgOrder. This request sets no
     * request type, so the builder's default applies, and it uses the common host rather than the
     * order host.
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val request = NetRequest.Builder()
                    .setApi("dHeatMapRecommend")
                    .addParam("detection_type",1)
                    .addParam("lat", CityStore.getInstance().getLatitude())
                    .addParam("lng", CityStore.getInstance().getLongitude())
                    .addParam("city_id", CityStore.getInstance().getCityId())
                    .setHost(UserStore.getInstance().getCommonHost())
                    .build()

                NetClient.getInstance().send(
                    request,
                    object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                        override fun onReceiveResponse(
                            id: String?,
                            response: StateDetectHotMapRecommendResponse?
                        ) {
                            // The null check and errno rule match requestCyborgOrder: errno 0
                            // resumes with the response, any other errno or a null response
                            // resumes with an exception.
                            response?.let {
                                if (response.errno == 0) {
                                    continuation.resume(it)
                                } else {
                                    continuation.resumeWithException(Exception(it.errmsg))
                                }
                            } ?: continuation.resumeWithException(
                                Exception(
                                    response?.errmsg
                                )
                            )
                        }

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            continuation.resumeWithException(Exception(response?.errmsg))
                        }
                    }
                )

            }
        }

    /**
     * Although this is a suspend function, it returns nothing useful. It suspends only while the
     * request is built and handed to NetClient on the IO dispatcher, and the server's answer
     * arrives through the callback.
     */
    suspend fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>?
    ) {
        withContext(Dispatchers.IO) {

            // Reads the first feature's type; the result is not used.
            Result.runCatching {
                updateFeature?.get(0)?.featureType
            }

            // Uses the feature host and POST_JSON. The ticket, access key id and app version are
            // added alongside the usual location fields.
            val builder = NetRequest.Builder()
                .setHost(UserStore.getInstance().getFeatureHost())
                .setApi("dUpdateDriverFeature/index")
                .setRequestType(NetRequestType.POST_JSON)
                .addParam("ticket", LoginService.getInstance().getTicket())
                .addParam("city_id", CityStore.getInstance().getCityId())
                .addParam("lat", CityStore.getInstance().getLatitude())
                .addParam("lng", CityStore.getInstance().getLongitude())
                .addParam("access_key_id", AppInfoService.getInstance().getAccessKeyId())
                .addParam("appversion", AppInfoService.getInstance().getAppVersion())
                .addParam("update_features", Gson().toJson(updateFeature))
            // Gson serialises the whole feature list into one JSON string under update_features. A
            // null list becomes the text "null", and an empty list becomes "[]".
            NetClient.getInstance().send(builder.build(), callback)
        }
    }

}
