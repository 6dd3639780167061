/*
 * Sends a tracking event when the voice assistant card is shown.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.TrackService

class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 万象卡片展示
         */
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            val map = mutableMapOf<String, Any>()
            // A null order id leaves the map empty, and the event is still sent without order_id.
            orderId?.let {
                map["order_id"] = it
            }
            TrackService.getInstance().trackEvent("hh_voice_assistant_card_sw", map)
        }
    }
}
