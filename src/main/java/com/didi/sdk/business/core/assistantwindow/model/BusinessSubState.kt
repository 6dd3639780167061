/*
 * Source-only annotation for the dock sub-state integers: -1 means not taking orders, 0 means the
 * order window is approaching, and 1 means it is active.
 */
package com.didi.sdk.business.core.assistantwindow.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 二级状态机的接单状态
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BusinessSubState {
    /**
     * OrderBoomManager emits these values. Because the annotation has SOURCE retention, it only
     * marks parameters for tooling, and any Int still compiles.
     */
    companion object {
        const val NONE = -1 // 非接单状态
        const val ORDER_BOOM_COMING = 0 // 接单准备中
        const val ORDER_BOOMING = 1 // 接单中
    }
}
