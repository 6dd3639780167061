/*
 * Turns a tag list into TextView chips and places them like wrapped text. onMeasure measures every
 * chip and runs place without laying out, to learn the width and height of the rows; onLayout runs
 * place again with the final width and sets each chip's bounds. Both passes use the same gap
 * between chips and between rows, so the measured size matches the laid-out one.
 */
package com.didi.sdk.business.core.carstatus.intercept.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import kotlin.math.max

/** Tag chips in rows: a chip that does not fit the row's width starts the next row. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * 6dp converted to pixels and truncated; it is also each chip's horizontal padding, with a
     * third of it as vertical padding.
     */
    private val gap = (6 * resources.displayMetrics.density).toInt()

    fun setTags(tags: MutableList<TagInfo>?) {
        // Old chips are removed first, so setting tags twice does not double them; a null list
        // leaves the layout empty.
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setTextColor(context.getColor(R.color.hh_carstatus_tag_text))
                setBackgroundResource(R.drawable.hh_carstatus_bg_tag)
                setPadding(gap, gap / 3, gap, gap / 3)
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With no width limit every chip fits on one row.
        val limit = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val (width, height) = place(limit, false)
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        place(r - l - paddingLeft - paddingRight, true)
    }

    /** Walks the chips row by row, laying them out if [layout]; gives the width and height they take. */
    private fun place(limit: Int, layout: Boolean): Pair<Int, Int> {
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // x > 0 puts a chip wider than the whole row on a row of its own instead of leaving an
            // empty row before it. Example with a 9px gap and limit 100: chips 60 and 50 wide; the
            // second would start at 69, 69 + 50 > 100, so it starts a new row at y = first row
            // height + 9.
            if (x > 0 && x + child.measuredWidth > limit) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            if (layout) {
                child.layout(paddingLeft + x, paddingTop + y,
                    paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            }
            // The chip's right edge is taken before the gap is added, so the width never includes
            // a trailing gap.
            widest = max(widest, x + child.measuredWidth)
            x += child.measuredWidth + gap
            rowHeight = max(rowHeight, child.measuredHeight)
        }
        // Height is the rows above plus the tallest chip of the last row; with no chips this is 0
        // to 0.
        return widest to y + rowHeight
    }
}
