/*
 * Shows a list of transit labels as inflated chips inside this LinearLayout, styling each chip
 * from its ContentAndColor strings. fillTransitData posts its work to run after layout, when the
 * width is known, and adds chips in list order until their summed widths would pass that width.
 * Color strings that fail to parse are logged and the chip keeps its default color. Chips are only
 * ever appended, so clearView is what empties the layout before a refill.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.AddressUtils
import com.sdk.poibase.model.ContentAndColor

class TransitLinearLayout : LinearLayout {
    companion object {
        const val TAG = "TransitLinearLayout"
    }

    public constructor(context: Context?) : super(context) {
    }

    public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    public constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    fun fillTransitData(transitList: ArrayList<ContentAndColor>) {
        // Deferred until after layout, because before layout width would be 0 and the first
        // non-empty entry would end the loop with nothing added.
        post {
            val width = width
            var allContentWidth = 0
            for (i in transitList.indices) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.poi_one_address_transit, null, false)
                as RelativeLayout
                val tv = itemView.findViewById<TextView>(R.id.transit_name)
                val transitLayout = itemView.findViewById<RelativeLayout>(R.id.transit_layout)
                val underLine = itemView.findViewById<View>(R.id.under_line)
                tv.text = transitList[i].content
                try {
                    if (!TextUtils.isEmpty(transitList[i].contentColor)) {
                        tv.setTextColor(Color.parseColor(transitList[i].contentColor))
                    }
                } catch (e: Exception) {
                    AddressUtils.logError(TAG, "contentColor is unValid... " + transitList[i].contentColor)
                }
                // mutate gives this chip its own drawable state, so recoloring it does not change
                // other views that use the same resource; the cast requires a GradientDrawable
                // background.
                val backgroundDrawable = transitLayout.background.mutate() as GradientDrawable
                try {
                    if (!TextUtils.isEmpty(transitList[i].backgroundColor)) {
                        backgroundDrawable.setColor(Color.parseColor(transitList[i].backgroundColor))
                    }
                } catch (e: Exception) {
                    AddressUtils.logError(TAG, "backgroundColor is unValid... " + transitList[i].backgroundColor)
                }
                try {
                    if (!TextUtils.isEmpty(transitList[i].borderColor))
                        // The stroke width is 1 pixel.
                        backgroundDrawable.setStroke(1, Color.parseColor(transitList[i].borderColor))
                } catch (e: Exception) {
                    AddressUtils.logError(TAG, "borderColor is unValid... " + transitList[i].borderColor)
                }
                try {
                    if (!TextUtils.isEmpty(transitList[i].underLineColor))
                        (underLine.background.mutate() as GradientDrawable).setColor(Color.parseColor(transitList[i].underLineColor))
                } catch (e: Exception) {
                    AddressUtils.logError(TAG, "underLineColor is unValid... " + transitList[i].underLineColor)
                }
                // Entries with empty content are neither added nor counted.
                if (!TextUtils.isEmpty(transitList[i].content)) {
                    // Each width is text plus horizontal padding plus 4dp; for example, 100px of
                    // text, 10px of padding on each side and 8px for 4dp at density 2 add 128.
                    allContentWidth += (tv.paint.measureText(transitList[i].content) + tv.paddingLeft + tv.paddingRight + AddressUtils.dp2px(this.context, 4f)).toInt()
                    if (allContentWidth > width) {
                        // Exits the whole posted block, so the chip that overflows and all later
                        // entries, even shorter ones, are left out.
                        return@post
                    }
                    addView(itemView)
                }
            }
        }
    }

    fun clearView() {
        removeAllViews()
    }

}
