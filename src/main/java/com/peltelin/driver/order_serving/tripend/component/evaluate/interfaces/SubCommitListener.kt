/*
 * A callback that the rating dialogs invoke only after the server accepted a rating.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when a rating was submitted. */
interface SubCommitListener {
    fun onSubmitCommit()
}
