/*
 * AbsPermission sets the fields before adding the dialog, and onCreateView reads them once to fill
 * the layout's title, message and two buttons.
 */
package com.didi.sdk.foundation.permission.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.BaseDialogFragment

/**
 * A permission's dialog: its title and message, and up to two buttons that run their action and
 * close it. Without buttons it explains a request while the system asks, and goes when told.
 */
class PermissionDialog : BaseDialogFragment() {
    internal var title: String? = null
    internal var message: String? = null
    internal var negativeText: String? = null
    internal var negativeAction: Runnable? = null
    internal var positiveText: String? = null
    internal var positiveAction: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_permission_dialog, container, false)
        view.findViewById<TextView>(R.id.hh_permission_title).text = title
        view.findViewById<TextView>(R.id.hh_permission_message).text = message
        button(view, R.id.hh_permission_negative, negativeText, negativeAction)
        button(view, R.id.hh_permission_positive, positiveText, positiveAction)
        // Only a dialog without buttons, such as the request explanation, can be cancelled; one
        // with buttons is closed through a button.
        isCancelable = negativeText == null && positiveText == null
        return view
    }

    private fun button(view: View, id: Int, text: String?, action: Runnable?) {
        val button = view.findViewById<TextView>(id)
        // A null text hides the button; a text with a null action shows a button that only closes
        // the dialog.
        button.visibility = if (text == null) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener {
            // Closes first, then runs the action.
            dismissAllowingStateLoss()
            action?.run()
        }
    }
}
