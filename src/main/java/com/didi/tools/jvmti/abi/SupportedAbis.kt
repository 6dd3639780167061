/*
 * Decides whether the JVMTI feature may run on this device. getSupportedAbis uses
 * Build.SUPPORTED_ABIS when it is non-empty on API 21 and above, and otherwise falls back to
 * CPU_ABI, adding CPU_ABI2 when it is set. versionCheck needs the SDK level in range and the ABI
 * in that list, and permissionCheck then adds JvmtiConfig's switch and its blocked ABIs.
 */
package com.didi.tools.jvmti.abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.config.JvmtiConfig

/**
 * 版本ABI兼容
 */
internal fun getSupportedAbis(): Array<String> {

    // AOSP从Lollipop(21)版本后通过Build.SUPPORTED_ABIS可以获取
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
        Build.SUPPORTED_ABIS
    } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        // SUPPORTED_ABIS不可用时，获取[CPU_ABI, CPU_ABI2]
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    } else {
        // CPU_ABI2为空时，ABI只可信于Build.CPU_ABI
        arrayOf(Build.CPU_ABI)
    }
}

/**
 * 只有在指定平台的Abi和OS版本号的范围内，才可以工作
 */
internal fun versionCheck(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdk = Build.VERSION.SDK_INT
    // Both bounds are inclusive: minSdk 26 and maxSdk 30 accept SDK levels 26 through 30.
    return minSdk <= sdk && maxSdk >= sdk && getSupportedAbis().contains(requireAbi)
}

/**
 * The version and ABI check comes first, so the config is read only when it passes.
 */
internal fun permissionCheck(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    return versionCheck(minSdk, maxSdk, requireAbi) &&
            JvmtiConfig.isEnabled &&
            !JvmtiConfig.blockedAbis().contains(requireAbi)
}
