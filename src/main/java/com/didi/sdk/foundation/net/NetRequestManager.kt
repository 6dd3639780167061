/*
 * A single instance, made when the companion loads and reached through get(), holds the config;
 * netConfig is volatile, so a value set on one thread is seen by the others.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didi.sdk.foundation.net.privacy.PrivacyParamsApollo

/**
 * The net layer's settings: the privacy switch (the Apollo flag allow_new_privacy) and the config
 * NetClient.init sets from the app's init callback.
 */
class NetRequestManager private constructor() {
    @Volatile
    var netConfig: NetConfig? = null

    /**
     * Asks PrivacyParamsApollo on every call; nothing is cached here.
     */
    fun isPrivacyRemoveEnabled(): Boolean = PrivacyParamsApollo.allowNewPrivacy()

    companion object {
        private val INSTANCE = NetRequestManager()

        @JvmStatic
        fun get(): NetRequestManager = INSTANCE
    }
}

/** The app's net config: [privacyRule] says which params and headers leave no request. */
class NetConfig(val privacyRule: INetPrivacyParamStrategy?)
