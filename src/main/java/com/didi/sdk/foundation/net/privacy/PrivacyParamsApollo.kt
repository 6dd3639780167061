/*
 * Keeps three privacy switches read from the "kfdriver_privacy_remove_params" toggle. The first
 * access to the object runs init, which registers a change listener and then reads the current
 * values once. After that, each listener callback calls refreshConfig and overwrites all three
 * fields.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didichuxing.apollo.sdk.IToggle

/**
 * Apollo 配置：隐私参数移除开关。
 *
 * - allow_old_privacy_param_remove：是否移除旧隐私参数
 * - allow_old_privacy_header_remove：是否移除旧隐私 header
 * - allow_new_privacy：是否启用新隐私方案
 *
 * 初始化时读取一次，开关变化时重新读取。
 */
object PrivacyParamsApollo {

    private const val TAG = "PrivacyParamsApollo"

    /**
     * Each flag stays 0 until refreshConfig runs. Only exactly 1 makes its accessor return true,
     * so 2 counts as off.
     */
    private var allowOldPrivacyParamRemove = 0
    private var allowOldPrivacyHeaderRemove = 0
    private var allowNewPrivacy = 0

    init {
        val toggle = ToggleManager.instance()
            .getToggle("kfdriver_privacy_remove_params", ToggleApi.ChangeListener { refreshConfig(it) })
        // The listener only covers later changes, so this explicit read fills the fields right
        // away.
        refreshConfig(toggle)
    }

    /** 是否移除旧隐私参数 */
    fun allowOldPrivacyParamRemove(): Boolean = allowOldPrivacyParamRemove == 1

    /** 是否移除旧隐私 header */
    fun allowOldPrivacyHeaderRemove(): Boolean = allowOldPrivacyHeaderRemove == 1

    /** 是否启用新隐私方案 */
    fun allowNewPrivacy(): Boolean = allowNewPrivacy == 1

    private fun refreshConfig(toggle: IToggle) {
        // A missing key falls back to 0, which turns that switch off.
        allowOldPrivacyParamRemove = toggle.getParameter().getInt("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = toggle.getParameter().getInt("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.getParameter().getInt("allow_new_privacy", 0)
        LogService.get().info(
            TAG,
            "privacy params remove apollo: allow_old_privacy_param_remove=$allowOldPrivacyParamRemove, " +
                "allow_old_privacy_header_remove=$allowOldPrivacyHeaderRemove, allow_new_privacy=$allowNewPrivacy"
        )
    }
}
