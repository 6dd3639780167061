/*
 * A DialogFragment that inflates the envelope layout through hostContext rather than the inflater
 * it is given, fills title and content from PopInfo, and dismisses itself from the close button; a
 * null PopInfo leaves both texts empty.
 */
package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.PopInfo

/** The dispatch red-envelope popup: its title and content, closed by its button. */
class EnvelopeFragment(private val hostContext: Context, private val info: PopInfo?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(hostContext).inflate(R.layout.hh_dispatch_envelope, container, false).apply {
            findViewById<TextView>(R.id.tv_envelope_title).text = info?.title
            findViewById<TextView>(R.id.tv_envelope_content).text = info?.content
            // dismissAllowingStateLoss keeps a tap that lands after the host saved its state from
            // throwing.
            findViewById<View>(R.id.btn_envelope_close).setOnClickListener { dismissAllowingStateLoss() }
        }
}
