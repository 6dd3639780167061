/*
 * Defines four integer view-type codes, 0 to 3, and an annotation that lets lint flag any other
 * Int passed where a card view type is expected.
 */
package com.didi.sdk.business.core.msg.api.config

import androidx.annotation.IntDef

@IntDef(
    CardViewType.HOLDER_TYPE_TEXT,
    CardViewType.HOLDER_TYPE_BROADCAST,
    CardViewType.HOLDER_TYPE_SERVICE_NOTICE,
    CardViewType.HOLDER_TYPE_PIC,
)
annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_TEXT = 0
        const val HOLDER_TYPE_BROADCAST = 1
        const val HOLDER_TYPE_SERVICE_NOTICE = 2
        const val HOLDER_TYPE_PIC = 3
    }
}
