package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of a message card that an ICardFactory creates.
 */
open class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
