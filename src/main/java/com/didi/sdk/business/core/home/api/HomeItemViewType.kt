/*
 * Defines the contract for home list entries. Each ItemData exposes an Int type, marked with the
 * ItemViewType annotation whose companion holds the allowed constants, plus an untyped data
 * payload.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {
    interface ItemData {
        @get:ItemViewType
        val type: Int
        val data: Any?
    }

    annotation class ItemViewType {
        /**
         * The constants are distinct but not contiguous, so code keyed on them cannot assume a
         * dense range starting at zero.
         */
        companion object {
            const val TYPE_REWARD_LIST_GROUP_TITLE = 0
            const val TYPE_PLATFORM_RULES = 5
            const val JIN_GANG_WEI = 3
            const val TYPE_MSG_CARD_WITH_PICTURE = 6
            const val TYPE_MSG_CARD_NORMAL = 7
            const val TYPE_MSG_CARD_SERVE_NOTICE = 8
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 9
            const val TYPE_HEADER = 10
            const val TYPE_REWARD_LIST_HEADER = 11
            const val TYPE_HOME_CARD = 12
            const val TYPE_LOC = 14
            const val TYPE_REWARD_BANNER_CARD = 16
            const val TYPE_MESSAGE_CARD_WEAK = 20
            const val TYPE_REWARD_CARD = 21
        }
    }
}
