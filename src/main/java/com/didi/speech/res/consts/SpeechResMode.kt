/*
 * Integer codes for resource update modes; zero is the default.
 */
package com.didi.speech.res.consts

object SpeechResMode {
    const val MODE_DEFAULT = 0

    /**
     * 更新模式：启动时加载
     */
    const val MODE_LAUNCH = 1

    /**
     * 更新模式：懒加载：使用时下载
     */
    const val MODE_LAZY = 2
}
