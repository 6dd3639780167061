/*
 * Answers each AppInfoProvider question by reading the app's stores at the moment of the call.
 * Nothing is cached except the session id, so values follow login, city and device changes at
 * once. The network type and environment are worked out here and not read from a store, and the
 * location gathers four city values into one LocationInfo.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.didi.sdk.business.api.AppInfoStore
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DeviceStore
import com.didi.sdk.business.api.LoginStore
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didi.sdk.business.api.appinfo.Environment
import com.didi.sdk.business.api.appinfo.LocationInfo
import com.didi.sdk.foundation.net.HostSetting
import java.util.UUID

/**
 * The app's answers to AppInfoProvider (listed in META-INF/services, so AppInfoProviderImpl
 * forwards to it): the app's context and package, and the stores' session, device and position.
 */
class DriverAppInfoProvider : AppInfoProvider {

    /**
     * Depends on BusinessApi having been initialised, as DriverApplication does near the start of
     * onCreate.
     */
    override fun getContext(): Context = BusinessApi.getInstance().context

    override fun getAppVersion(): String = AppInfoStore.getInstance().getAppVersion()

    override fun getChannel(): String = AppChannel.getChannel()

    override fun getPhoneNumber(): String? = LoginStore.getInstance().getPhone()

    override fun getDeviceId(): String? = DeviceInfo.getInstance().getDeviceId()

    override fun getUserId(): String? = LoginStore.getInstance().getUid()

    override fun getOsVersion(): String = DeviceStore.getInstance().getOsVersion()

    override fun getAppType(): Int = AppInfoStore.getInstance().getAppType()

    override fun getCityName(): String? = CityStore.getInstance().getCityName()

    override fun isDebug(): Boolean = AppInfoStore.getInstance().isDebug()

    override fun getLatitude(): Double = CityStore.getInstance().getLat()

    override fun getLongitude(): Double = CityStore.getInstance().getLng()

    /** The active network's ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE, ...), -1 with none. */
    override fun getNetworkType(): Int {
        // The nullable cast turns a missing service into null, so the method then returns -1
        // instead of throwing.
        val manager = getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // Only a connected network counts. For example, Wi-Fi up gives
        // ConnectivityManager.TYPE_WIFI, while a network still connecting gives -1.
        return if (info != null && info.isConnected) info.type else -1
    }

    override fun getToken(): String? = LoginStore.getInstance().getToken()

    override fun getLanguage(): String = DeviceStore.getInstance().getLanguage()

    /** One id for each run of the app. */
    override fun getSessionId(): String = SESSION_ID

    override fun getLocation(): LocationInfo {
        val city = CityStore.getInstance()
        // Each part is read separately from CityStore at call time. Nothing here is stored.
        return LocationInfo(city.getLat(), city.getLng(), city.getCityId(), city.getCityName())
    }

    /** TEST while the HTTP setting sends the requests to another host. */
    override fun getEnvironment(): Environment =
        if (TextUtils.isEmpty(System.getProperty(HostSetting.PROPERTY))) Environment.ONLINE else Environment.TEST

    override fun getTopActivity(): Activity? = BusinessApi.getInstance().topActivity

    /**
     * Gives the same activity as getTopActivity.
     */
    override fun getCurrentActivity(): Activity? = BusinessApi.getInstance().topActivity

    private companion object {
        /**
         * Made once, when the companion first loads, so every instance in the process gives the
         * same id and a new run of the app gets a new one.
         */
        val SESSION_ID: String = UUID.randomUUID().toString()
    }
}
