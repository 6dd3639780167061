/*
 * One nullable field holds the first key clicked since the last reset, and isBlocked tests other
 * keys against it.
 */
package com.didi.sdk.business.core.broadorder.view.util

/**
 * Keeps an order card's buttons from both acting: once the button of one key has been clicked,
 * the buttons of the other keys are blocked until [reset].
 */
class MutualExclusionLogic {
    private var clicked: Int? = null

    fun reset() {
        clicked = null
    }

    /**
     * With key 3 clicked, isBlocked(3) is false and isBlocked(5) is true; before any click, or
     * after reset, no key is blocked.
     */
    fun isBlocked(key: Int): Boolean = clicked.let { it != null && it != key }

    fun markClicked(key: Int) {
        // Later clicks never replace the first key, so the first button clicked stays the one
        // allowed.
        if (clicked == null) clicked = key
    }
}
