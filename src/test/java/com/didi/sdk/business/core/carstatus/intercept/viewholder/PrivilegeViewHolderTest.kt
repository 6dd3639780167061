/*
 * Binds one PrivilegeInfo through a MultiTypeAdapter in a RecyclerView, then checks the item's
 * title, content and tags. The list is measured and laid out at 1080 by 1920 so that the item view
 * is actually created. Braces in the content mark a highlight: they are removed, and the text
 * between them gets a single colour span. Each tag becomes a TextView in the flow layout, in
 * order.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom.PrivilegeInfo
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.intercept.widget.TagFlowLayout
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrivilegeViewHolderTest {

    @Test
    fun anItemShowsItsTitleHighlightedContentAndTags() {
        val app = RuntimeEnvironment.getApplication()
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = MultiTypeAdapter(listOf(PrivilegeInfo("Priority", "Get {2x} orders", listOf(TagInfo("Fast"), TagInfo("New")))))
            .apply { register(PrivilegeInfo::class.java, PrivilegeViewHolder()) }
        // Exact specs give the list a fixed size; without measure and layout, the list would have
        // no children to read.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)

        val item = list.getChildAt(0)
        assertEquals("Priority", item.findViewById<TextView>(R.id.tv_title).text.toString())
        val content = item.findViewById<TextView>(R.id.tv_content).text as Spanned
        // "Get {2x} orders" loses its braces and becomes "Get 2x orders".
        assertEquals("Get 2x orders", content.toString())
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        // The span covers "2x", from offset 4 up to 6, the position it has once the opening brace
        // is gone.
        assertEquals(listOf(4, 6, Color.rgb(0xFA, 0x65, 0x28)),
            listOf(content.getSpanStart(span), content.getSpanEnd(span), span.foregroundColor))
        val tags = item.findViewById<TagFlowLayout>(R.id.flow_tags)
        assertEquals(listOf("Fast", "New"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // The second tag starts to the right of the first tag's end, so tags sit side by side with
        // space between them.
        assertTrue(tags.getChildAt(1).left > tags.getChildAt(0).right)
    }
}
