/*
 * A TextView that shows an order's spoken text. @JvmOverloads gives the one- and two-argument
 * constructors that code and layout inflation call.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.model.BroadOrder

/** The serial card's order: the order in words (the text spoken when it shows). */
class SerialOrderCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    fun bindData(broadOrder: BroadOrder) {
        // Replaces the text on each call, so rebinding to a new order shows only that order's
        // text.
        text = broadOrder.mPlayTxt
    }
}
