/*
 * Owns the card from construction to onDestroy. The view comes first, then the presenter, which
 * gets a controller that both shows the card and records or clears the shared serial order. The
 * init block joins the two and adds the card to the container. onDestroy stops the presenter
 * before taking the card out.
 */
package com.peltelin.driver.order_serving.serving.component.serial

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView

/**
 * The serving page's serial-order card: makes its view and presenter and joins them, puts the
 * card in [container], hidden, and shows it there while an order is offered (the order then is
 * BroadOrderManager's serial order). Its page calls [onCreate] and [onDestroy].
 */
class SerialOrderComponent(activity: FragmentActivity, private val container: ViewGroup) {

    interface VisibleController {
        fun show()

        fun hide()
    }

    private val view = SerialOrderView(activity, container)
    private val cardView: View = view.getView()
    /**
     * show and hide read presenter only when called, so they must not run before this constructor
     * has finished.
     */
    private val presenter: SerialOrderPresenter = SerialOrderPresenter(activity, object : VisibleController {
        override fun show() {
            // The card's visibility and the shared serial order change together, so other code
            // sees a serial order exactly while the card shows.
            BroadOrderManager.getInstance().serialStore.serial = presenter.broadOrder()
            cardView.visibility = View.VISIBLE
        }

        override fun hide() {
            BroadOrderManager.getInstance().serialStore.clearSerial()
            cardView.visibility = View.GONE
        }
    })

    init {
        // Set before adding, so the card never appears before the presenter asks for it.
        cardView.visibility = View.GONE
        container.addView(cardView)
        // Joined both ways: the presenter drives the view, and the view hands user actions to the
        // presenter.
        presenter.attachView(view)
        view.setPresenter(presenter)
    }

    fun onCreate(bundle: Bundle?) = presenter.onCreatePage(bundle)

    fun onDestroy() {
        presenter.onDestroyPage()
        // Taken out after the presenter stops, so the container no longer holds the card.
        container.removeView(cardView)
    }
}
