/*
 * Tests that a transit row in a real activity shows only the chips that fit, and how it colours
 * them. width() measures a chip the way the row sizes it: text width plus horizontal padding plus
 * 4 dp, using a chip inflated outside the row. The row is made one pixel narrower than the three
 * non-empty chips, so only two fit. A chip with empty text is skipped. A colour that does not
 * parse falls back to the layout's default text colour and background.
 */
package com.sdk.address.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sdk.address.R
import com.sdk.address.util.AddressUtils
import com.sdk.poibase.model.ContentAndColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransitLinearLayoutTest {

    @Test
    fun showsTheChipsThatFitAndSkipsBadColours() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The chip is inflated without a parent, only to read its paint and padding for measuring.
        val probe = LayoutInflater.from(activity).inflate(R.layout.poi_one_address_transit, null)
            .findViewById<TextView>(R.id.transit_name)
        fun width(text: String) =
            (probe.paint.measureText(text) + probe.paddingLeft + probe.paddingRight + AddressUtils.dp2px(activity, 4f)).toInt()
        fun chip(text: String, colour: String?) = ContentAndColor().apply {
            content = text; contentColor = colour; backgroundColor = colour; borderColor = colour; underLineColor = colour
        }

        val row = TransitLinearLayout(activity)
        // The width is the sum of the three chips minus one pixel, so L3 misses by exactly one
        // pixel.
        activity.setContentView(row, ViewGroup.LayoutParams(width("L1") + width("Line 2") + width("L3") - 1, 40))
        // Pending layout runs here, so the row has its width before it is filled.
        shadowOf(Looper.getMainLooper()).idle()
        row.fillTransitData(arrayListOf(chip("L1", "not a colour"), chip("", "#00FF00"), chip("Line 2", "#FF0000"),
            chip("L3", null), chip("x", null)))
        // This runs any work that filling the row posted, before the children are read.
        shadowOf(Looper.getMainLooper()).idle()

        val names = (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.transit_name) }
        assertEquals(listOf("L1", "Line 2"), names.map { it.text.toString() })
        assertEquals(listOf(probe.currentTextColor, Color.RED), names.map { it.currentTextColor })
        val backgrounds = (0 until row.childCount).map { row.getChildAt(it).findViewById<View>(R.id.transit_layout).background }
        // The unparsable colour leaves L1 on the default #F2F4F7 background.
        assertEquals(listOf(Color.parseColor("#F2F4F7"), Color.RED), backgrounds.map { (it as GradientDrawable).color!!.defaultColor })
    }
}
