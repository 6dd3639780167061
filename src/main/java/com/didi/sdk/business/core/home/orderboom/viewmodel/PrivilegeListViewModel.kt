/*
 * Loads the privilege list for a boom date and range through OrderBoomBiz and exposes it as
 * LiveData. Callers pass both strings to requestPrivilegeList and observe privilegeData. It
 * receives the data on success, and null on empty input, missing data or an error. Unlike the
 * chart request, no loading indicator is shown.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {
    private val orderBoomBiz = OrderBoomBiz()

    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()
    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = _privilegeData

    fun requestPrivilegeList(boomDate: String, boomRange: String) {
       // If StringUtils.isEmpty reports either argument empty, no network call is made and
       // observers are cleared immediately.
       if (StringUtils.isEmpty(boomDate) || StringUtils.isEmpty(boomRange)) {
           _privilegeData.value = null
           return
       }
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(boomDate, boomRange, object :
                NetRequestCallback<PrivilegeListResponse?>{
                override fun onReceiveResponse(
                    id: String?,
                    result: PrivilegeListResponse?
                ) {
                    // A null result or a null data field both reach observers as null.
                    _privilegeData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    _privilegeData.value = null
                }
            })
        }

    }
}
