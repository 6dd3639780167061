/*
 * Holds string constants as compile-time values: two action names on PushConstants and two key
 * names nested under ApolloToggles.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    companion object {
        /**
         * Its value names the online link state, the counterpart of the offline action below.
         */
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    class ApolloToggles {
        companion object {
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"

            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }
}
