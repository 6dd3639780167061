/*
 * Reports the hh_receive_msg_sw tracking event through Omega, describing an incoming dispatch
 * alongside the current one.
 */
package com.didi.sdk.business.core.dispatch.util

import com.didi.sdk.business.api.Omega
import com.didi.sdk.tools.utils.StringUtils

object DispatchOmegaUtil {

    /**
     * 上报 hh_receive_msg_sw 埋点
     */
    fun reportReceiveMsgSwitch(dispatchId: String?, dispatchStatus: Int?, isFilter: Int,
                               currentDispatchId: String?, currentDispatchStatus: Int?) {
        val params = HashMap<String, Any?>()
        params["dispatch_id"] = dispatchId
        params["dispatch_status"] = dispatchStatus
        params["is_filter"] = isFilter
        // The current dispatch fields are added only when present, so the event omits those keys
        // instead of sending empty or null values. The incoming fields are always sent, even when
        // null.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            params["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            params["current_dispatch_status"] = currentDispatchStatus
        }
        Omega.getInstance().trackEvent("hh_receive_msg_sw", params)
    }
}
