/*
 * Declares an asynchronous yes-or-no question whose answer reaches the caller through Callback,
 * not a return value.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/** Asks the server whether the app's pages are drawn in grey. */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        /** The pages are to be grey. */
        fun onSuccess()

        /** They are not, or the server could not say. */
        fun onFailure()
    }
}
