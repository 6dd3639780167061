/*
 * The contract between the card and SerialOrderPresenter. The component takes getView once and
 * adds it to its container. The presenter pushes orders in through the show methods and stops the
 * card with hide. dismiss runs the other way, from the card to the presenter.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/** The serial-order card, as its presenter and component drive it. */
interface ISerialOrderView {
    fun onCreate()

    fun onDestroy()

    /** The card's view, made once; the component puts it in its container. */
    fun getView(): View

    /**
     * Called once by the component, after the presenter has been attached to this view.
     */
    fun setPresenter(presenter: SerialOrderPresenter)

    fun showSpeedOrderView(broadOrder: BroadOrder)

    /** Shows an assigned order. */
    fun showZhiPaiView(broadOrder: BroadOrder)

    /** The card was hidden: its count-down and results stop. */
    fun onViewHided()

    fun showPkFailDialog()

    /** Stops the card's work as its presenter hides it. */
    fun hide()

    /** Hides the whole card, through its presenter. */
    fun dismiss()
}
