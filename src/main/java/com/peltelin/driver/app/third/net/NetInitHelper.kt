/*
 * Sets up the app's networking in two stages: the HTTP DNS integration layer is configured with a
 * fixed list of hosts to resolve, then the request client is given a callback object. The client
 * queries that callback at request time for the base URL, logout handling, ticket-expiry
 * detection, the API paths to log and the shared parameters. Those parameters come from
 * getRequestCommonParams, which adds location fields only for unrestricted users whose request URL
 * matches the HTTPS host. The isInitialized flag keeps the DNS integration from being initialized
 * more than once per process.
 */
package com.peltelin.driver.app.third.net

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.didi.sdk.business.api.AppInfoStore
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.DeviceStore
import com.didi.sdk.business.api.LoginStore
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetJsonCompatConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor
import com.didi.sdk.netintegration.basecore.NetIntegration
import com.didi.sdk.netintegration.basecore.NetIntegrationConfig
import com.didi.sdk.netintegration.config.HttpDnsNetIntegrationConfig
import com.peltelin.driver.app.AppChannel
import didihttpdns.model.HttpDnsConfig

object NetInitHelper {

    /**
     * Server result code that isInvalidTicket treats as an invalid login ticket; every other code
     * returns false.
     */
    const val INVALID_TICKET = 11005

    /**
     * Guards only NetIntegration.init; setMode and initNetRequestManager still run on every call
     * to init.
     */
    private var isInitialized = false

    @JvmStatic
    fun init(app: Application) {
        initNetIntegration(app)
        initNetRequestManager(app)
    }

    @JvmStatic
    private fun initNetIntegration(application: Application) {
        val userStore = UserStore.getInstance()
        // The first five entries are read from UserStore once, when this method runs, and the rest
        // are fixed names; all of them become the host list handed to HTTP DNS.
        val userHosts = arrayOf(
            userStore.getPassportHost(),
            userStore.getApiHost(),
            userStore.getHttpHost(),
            userStore.getHttpsHost(),
            userStore.getHttpsParentDomain(),
            "trainapi.platform.example",
            "res.platform.example",
            "catchdata.driverapp.example",
            "map.mapsvc.example",
            "conf.driverapp.example",
            "locstorage.map.platform.example",
            "as.platform.example",
            "msggate.platform.example",
            "lion.configsvc.example",
            "lifecircle.am.platform.example",
            "mpx.platform.example",
            "security.driverapp.example",
        )
        val httpDnsConfig: NetIntegrationConfig = object : HttpDnsNetIntegrationConfig {

            override fun getAppVersionCode(context: Context): Int {
                return -1;
            }

            override fun getHttpDnsConfig(): HttpDnsConfig {
                val info = HttpDnsConfig()
                info.appKey = "httpdns_android_driver"
                info.serverUrl = userStore.getHttpDnsUrl()
                // The spread operator copies the array into a list, so the config gets its own
                // list of the hosts.
                info.hosts = listOf(*userHosts)
                return info
            }

            override fun getUid(): String {
                // Requires a logged-in user: the non-null assertion throws NullPointerException
                // whenever LoginStore has no uid at the moment this is called.
                return LoginStore.getInstance().getUid()!!
            }

            override fun getAppName(): String {
                return "newsparrow_app"
            }

            override fun getCityId(): Int {
                return -1
            }

        }
        // Runs before the guard, so the mode is set again even when the integration is already
        // initialized.
        NetIntegration.getInstance().setMode(2)
        if (!isInitialized) {
            NetIntegration.getInstance().init(application, httpDnsConfig)
            isInitialized = true;
        }
    }

    @JvmStatic
    private fun initNetRequestManager(application: Application) {
        NetClient.getInstance().init(NetInitCallBackImpl(application))
    }

    fun getRequestCommonParams(param: NetRequest, url: String): Map<String, Any?>? {
        val commonParam: MutableMap<String, Any?> = HashMap<String, Any?>()
        // 插入token
        if (param.needToken()) {
            commonParam["token"] = LoginStore.getInstance().getToken()
        }
        commonParam["appid"] = AppInfoStore.getInstance().getAppId()
        commonParam["app_id"] = AppInfoStore.getInstance().getAppId()
        commonParam["app_version"] = AppInfoStore.getInstance().getAppVersion()
        commonParam["access_key_id"] = AppInfoStore.getInstance().getAccessKeyId()
        commonParam["company_id"] = AppInfoStore.getInstance().getCompanyId()
        commonParam["app_name"] = AppInfoStore.getInstance().getAppName()

        commonParam["role"] = LoginStore.getInstance().getRole()
        // Only ddfp falls back to an empty string on null; the other store values go into the map
        // as returned, nulls included.
        commonParam["ddfp"] = DeviceStore.getInstance().getDdfp() ?: ""
        commonParam["mobile_type"] = DeviceStore.getInstance().getMobileType()
        commonParam["os_type"] = "android"
        commonParam["os_version"] = DeviceStore.getInstance().getOsVersion()
        commonParam["network_type"] = DeviceStore.getInstance().getNetworkType()
        commonParam["lang"] = DeviceStore.getInstance().getLanguage()
        commonParam["map_type"] = "soso"
        commonParam["channel"] = AppChannel.getChannel()
        commonParam["case_id"] = "1"

        // Restricted users never receive location fields, whatever the URL.
        if (!LoginStore.getInstance().getUserState().isRestricted()) {
            val knightHosts = UserStore.getInstance().getHttpsHost()
            val uri = Uri.parse(url)
            if (matchUri(knightHosts, uri)) {
                commonParam["lat"] = CityStore.getInstance().getLat()
                commonParam["lng"] = CityStore.getInstance().getLng()
                commonParam["city_id"] = CityStore.getInstance().getCityId()
            }
        }
        return commonParam;
    }

    @JvmStatic
    fun matchUri(hosts: String?, uri: Uri): Boolean {
        return TextUtils.equals(hosts, "*")
                || TextUtils.equals(hosts, uri.authority)
                || TextUtils.equals(hosts, uri.path)
                || TextUtils.equals(hosts, uri.authority + uri.path)
    }


    // 内部类，实现 NetInitCallBack 接口
    private class NetInitCallBackImpl(app: Application) : NetInitCallBack {
        private val netPrivacyParamStrategy: NetPrivacyParamStrategyImpl
        private val application: Application
        /**
         * Captured once in init, so later changes to the UserStore paths are not reflected in the
         * log filter.
         */
        private val mApiPaths: List<String>

        init {
            this.application = app
            this.netPrivacyParamStrategy = NetPrivacyParamStrategyImpl()
            val userStore = UserStore.getInstance()
            mApiPaths = listOf(
                userStore.getLoginApiPath(), userStore.getOrderApiPath(), userStore.getTripApiPath(),
                userStore.getDriverApiPath(), userStore.getPushApiPath(), userStore.getConfigApiPath(),
                userStore.getPayApiPath(), userStore.getUploadApiPath()
            )
        }

        override fun getAppContext(): Context {
            // Returns the application context rather than the Application itself.
            return application.applicationContext
        }

        override fun getDefaultBaseApiUrl(): String {
            // Read from UserStore on each call, so this URL follows UserStore changes, unlike
            // mApiPaths.
            return UserStore.getInstance().getApiV1DriverUrl()
        }

        override fun logout(reason: String?) {
            val data = Bundle()
            data.putString("login_out_text", reason)
            // Passes the server-supplied reason, which may be null, along with a fixed scene value
            // to LoginStore, which carries out the logout.
            data.putInt("logout_scene", 2)
            LoginStore.getInstance().logout(data)
        }

        override fun getNetPrivacyParamStrategy(): INetPrivacyParamStrategy? {
            return this.netPrivacyParamStrategy
        }

        override fun getResponseInterceptor(): INetResponseInterceptor? {
            return null
        }

        override fun getNewRequestConfig(): INetNewRequestConfig? {
            return null
        }

        override fun getNetJsonCompatConfig(): INetJsonCompatConfig? {
            return null
        }

        override fun getNetIDCConfig(): INetIDCConfig? {
            return null
        }

        override fun isInvalidTicket(code: Int): Boolean {
            // Compares against INVALID_TICKET, so only code 11005 counts as an invalid ticket.
            return code == INVALID_TICKET
        }

        override fun getCommonHeaders(url: String): Map<String, Any?>? {
            return null
        }

        override fun getCommonParams(param: NetRequest, url: String): Map<String, Any?>? {
            // Delegates to the outer object so that request parameters are built in one place.
            return getRequestCommonParams(param, url)
        }

        override fun getTargetApiPathForLogPrinter(): List<String> {
            return mApiPaths
        }

        override fun isDebuggable(): Boolean {
            // Reads the flag on each call rather than caching it.
            return AppInfoStore.getInstance().isDebug()
        }
    }
}
