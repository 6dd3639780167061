/*
 * Sends ad tracking URLs as POST requests and does not inspect the replies here. doSendReq filters
 * the list and hands each URL to doSendAdReq, which builds and sends the request inside
 * ThreadUtils.execute. Only URLs whose host equals RESOURCE_HOST get an extra "st" server-time
 * parameter. Every request disables caching and login.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.DefaultNetRequestCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.TimeUtils

object HomeAdTrackHelper {
    private const val RESOURCE_HOST = "ads.example"

    private fun isAddTimeParam(reqUrl: String): Boolean {
        val uri = Uri.parse(reqUrl)
        // A string that Uri.parse yields no host for, such as a relative path, gets no time
        // parameter.
        if (uri == null || TextUtils.isEmpty(uri.host)) {
            return false
        }
        // Exact, case-sensitive match, so a subdomain like "cdn.ads.example" does not qualify.
        return RESOURCE_HOST.equals(uri.host)
    }

    /**
     * 发送广告请求
     *
     * @param reqUrl 请求地址
     */
    private fun doSendAdReq(reqUrl: String) {
        ThreadUtils.execute {
            val builder: NetRequest.Builder = NetRequest.Builder()
            if (isAddTimeParam(reqUrl)) {
                //该域名的请求附带服务器时间戳
                builder.addParam(
                    "st",
                    TimeUtils.Clock.serverTime
                )
            }
            val adReq: NetRequest = builder.url(reqUrl).method(NetRequestType.POST)
                .setCacheEnabled(false)
                .setLoginRequired(false).build()
            NetClient.getInstance().sendRequest(adReq, DefaultNetRequestCallback())
        }
    }

    /**
     * 批量发送请求
     *
     * @param tracks 请求地址列表，空地址会被跳过
     */
    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        if (tracks != null && tracks.size > 0) {
            for (resUrl in tracks) {
                if (StringUtils.isEmpty(resUrl)) {
                    continue
                }
                // Duplicate URLs are not merged, so each occurrence triggers its own request.
                doSendAdReq(resUrl)
            }
        }
    }
}
