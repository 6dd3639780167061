/*
 * Requests privilege chart data through OrderBoomBiz and publishes it as LiveData for the UI to
 * observe. Callers trigger requestPrivilegeChart and watch privilegeChartData. A global loading
 * indicator stays up while the request runs, and both callbacks dismiss it before updating the
 * same LiveData.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {
    private val orderBoomBiz = OrderBoomBiz()

    /**
     * Holds null both when a response carries no data and after an error, so observers cannot tell
     * those cases apart from this value alone.
     */
    private val _privilegeChartData = MutableLiveData<PrivilegeChartResponse.PrivilegeChartData?>()
    val privilegeChartData: LiveData<PrivilegeChartResponse.PrivilegeChartData?> = _privilegeChartData

    fun requestPrivilegeChart() {
        // Shown before the request starts; either callback below dismisses it, pairing each show
        // with a dismiss.
        LoadingController.getInstance().showLoading()
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse?>{
                override fun onReceiveResponse(
                    id: String?,
                    result: PrivilegeChartResponse?
                ) {
                    LoadingController.getInstance().dismissLoading()
                    // A null result or a null data field both reach observers as null.
                    _privilegeChartData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    LoadingController.getInstance().dismissLoading()
                    _privilegeChartData.value = null
                }

            })
        }

    }
}
