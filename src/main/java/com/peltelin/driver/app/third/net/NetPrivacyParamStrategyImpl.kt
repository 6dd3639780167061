/*
 * Lets the net layer decide, request by request, which privacy keys to strip. Two flags switch the
 * header rule and the param rule on or off for all urls at once. The key checks then pick out the
 * two privacy keys.
 */
package com.peltelin.driver.app.third.net

import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didi.sdk.foundation.net.privacy.PrivacyParamsApollo

/**
 * The app's privacy rule: the device's identifiers leave the common params of every request while
 * the Apollo flag allow_old_privacy_param_remove is on, and the headers of that name while
 * allow_old_privacy_header_remove is on (the net layer applies the rule while allow_new_privacy is on).
 */
class NetPrivacyParamStrategyImpl : INetPrivacyParamStrategy {

    /**
     * The url is ignored, so while the flag is on every url matches.
     */
    override fun matchesHeaderUrl(url: String): Boolean = PrivacyParamsApollo.allowOldPrivacyHeaderRemove()

    /**
     * Header names are lowercased before the check, so "DDFP" is removed too. The set holds
     * lowercase keys, so this always matches.
     */
    override fun shouldRemoveHeader(key: String, url: String): Boolean = key.lowercase() in PRIVACY_KEYS

    override fun matchesParamUrl(url: String): Boolean = PrivacyParamsApollo.allowOldPrivacyParamRemove()

    /**
     * Params are matched exactly, so a param "DDFP" stays while "ddfp" is removed.
     */
    override fun shouldRemoveParam(key: String, url: String): Boolean = key in PRIVACY_KEYS

    private companion object {
        val PRIVACY_KEYS = setOf("ddfp", "mobile_type")
    }
}
