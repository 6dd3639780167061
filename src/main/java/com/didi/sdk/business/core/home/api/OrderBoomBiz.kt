/*
 * Sends three kinds of order-boom requests: registering a reminder for a boom date and time range,
 * fetching privilege chart data, and fetching the privilege list for a date and range. Each
 * suspend method moves to the IO dispatcher, builds a NetRequest naming a remote method, adds the
 * current city id and the user store's common parameters, and passes it to NetClient with the
 * caller's callback. Results reach the caller only through that callback. The class keeps no
 * state, so the calls can be made in any order.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.OrderBoomTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {


    /**
     *  添加关注
     *
     *  dOrderBoomNotice
     *
     *  @param is_allow_out_push	integer	是否允许站外推送 1：表示允许 0: 表示不允许
     *  @param boom_date	string	需要开启提醒的爆单日期
     *  @param boom_range	string  需要开启提醒的爆单时间段
     */
    suspend fun requestAddNotice(boomDate: String, boomRange: String, callback: NetRequestCallback<BaseNetResponse>) {

        // Request building and sending run off the caller's thread.
        withContext(Dispatchers.IO) {

            // The API expects an integer flag here, so true becomes 1 and false becomes 0.
            val isAllowOutPush = if (OrderBoomTools.isAllowOutPush()) 1 else 0

            // City id and common parameters are read again on every call, so the request carries
            // the city in effect at that moment.
            val request = NetRequest.Builder()
                    .method("dOrderBoomNotice")
                    .param("is_allow_out_push", isAllowOutPush)
                    .param("boom_date", boomDate)
                    .param("boom_range", boomRange)
                    .param("city_id", CityStore.getInstance().getCityId())
                    .params(UserStore.getInstance().commonParams)
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }

    /**
     *  特权图表接口
     *
     *  dOrderBoom
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {

        withContext(Dispatchers.IO) {

            val request = NetRequest.Builder()
                    .method("dOrderBoom")
                    .param("city_id", CityStore.getInstance().getCityId())
                    .params(UserStore.getInstance().commonParams)
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }

    /**
     *   爆单期间获取时间段列表
     *
     *   dOrderBoomPrivilege
     *
     *   @param boom_date	string	爆单日期
     *   @param boom_range	string	爆单时间段
     */
    suspend fun requestPrivilegeList(boomDate: String, boomRange: String, callback: NetRequestCallback<PrivilegeListResponse>) {

        withContext(Dispatchers.IO) {

            // Unlike requestAddNotice, this request sends no push flag.
            val request = NetRequest.Builder()
                    .method("dOrderBoomPrivilege")
                    .param("boom_date", boomDate)
                    .param("boom_range", boomRange)
                    .param("city_id", CityStore.getInstance().getCityId())
                    .params(UserStore.getInstance().commonParams)
                    .build()

            NetClient.getInstance().send(request, callback)
        }
    }
}
