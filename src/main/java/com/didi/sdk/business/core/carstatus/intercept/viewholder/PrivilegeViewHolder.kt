/*
 * Binds each privilege entry of a multitype RecyclerView list to its own item layout.
 * onCreateViewHolder inflates the binding, and onBindViewHolder fills the title, the highlighted
 * content and the flow of tags from each PrivilegeInfo.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.foundation.tools.setSpannableText
import com.didi.sdk.tools.utils.HighlightUtils

import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The false argument leaves the view unattached, because RecyclerView adds item views to
        // the parent itself.
        return ViewHolder(HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        val tvContent = holder.binding.tvContent
        // The highlighted spannable replaces the content text on every bind, so a recycled holder
        // shows no text from its earlier item.
        tvContent.setSpannableText(HighlightUtils.highlight(item.content, 24, HIGHLIGHT_COLOR, true))

        // The cast checks only that tags is a list, not its element type; any other value passes
        // null to setTags.
        holder.binding.flowTags.setTags(
            item.tags as? MutableList<TagInfo>
        )
    }

    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Resolved once when the companion object is initialised and shared by every bound item.
         */
        private val HIGHLIGHT_COLOR = getColor(R.color.color_FA6528)
    }
}
