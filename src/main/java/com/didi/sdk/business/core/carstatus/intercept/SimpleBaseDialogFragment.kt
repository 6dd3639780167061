/*
 * Shows a dialog whose window appearance, cancel rules and back-key handling all come from one
 * immutable DialogConfig. The config is only read in onStart, so setConfig must be called before
 * the dialog starts for its values to apply. Views looked up through getViewById are memoized in
 * viewCache, and onDestroyView empties that cache so a rebuilt view hierarchy never gets views
 * from the old one.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Defaults to the Builder's values: dim 0.4, bottom placement, cancelable, not closed by
     * outside touch, width and height 0, and no back listener.
     */
    private var config: DialogConfig = DialogConfig.Builder().build()
    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setOnKeyListener { _, keyCode, event ->

                var result = false
                // Only the back key's up event reaches backListener. Other keys, the down event,
                // and an up event with no listener set return false, so the dialog's normal back
                // handling (cancelling when cancelable) still runs. Returning true from the
                // listener consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_UP
                ) {
                    result = config.backListener?.invoke()?:false
                }
                result
            }
            window?.apply {
                attributes = attributes?.apply {
                    dimAmount = config.dimAmount
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including an unlisted int, gets the bottom
                    // animation and bottom gravity.
                    windowAnimations =
                        if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) com.didi.sdk.business.view.R.style.HHCenterNoticeDialogAnimStyle else com.didi.sdk.business.view.R.style.HHBottomDialogAnimStyle
                    gravity =
                        if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) Gravity.CENTER else Gravity.BOTTOM
                    // Values go into the layout params as given, so LayoutParams.MATCH_PARENT or
                    // WRAP_CONTENT can be passed as well as pixel sizes.
                    width = config.width
                    height = config.height
                }
                // The transparent window background lets the content layout's own background and
                // shape show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            setCancelable(config.isCancelable)
        }
    }

    // Finds a view in the fragment's view and caches it by id.
    fun getViewById(id: Int): View? {
        // A null lookup is not cached, so an id missing from the view is searched again on every
        // call. Before the view exists, the result is null.
        return viewCache[id] ?: view?.findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogDirection val dialogDirection: Int,
        val width: Int,
        val height: Int,
        val backListener: (()->Boolean)?
    ) {

        companion object {
            /**
             * For example, build { dialogDirection = DialogDirection.CENTER; isCancelable = false
             * } keeps every other default.
             */
            fun build(block: Builder.() -> Unit): DialogConfig {
                return Builder().apply(block).build()
            }
        }

        class Builder {
            var dimAmount: Float = 0.4f
            var canceledOnTouchOutside: Boolean = false
            var isCancelable = true
            var dialogDirection: Int = DialogDirection.Bottom
            var width = 0
            var height = 0
            var backListener : (()-> Boolean)? = null


            fun build(): DialogConfig {
                return DialogConfig(
                    dimAmount,
                    canceledOnTouchOutside,
                    isCancelable,
                    dialogDirection,
                    width,
                    height,
                    backListener
                )
            }
        }

        /**
         * IntDef limits the allowed values to 1 or 2 only for lint. With SOURCE retention there is
         * no runtime check.
         */
        @androidx.annotation.IntDef(DialogDirection.Bottom, DialogDirection.CENTER)
        @Target(
            AnnotationTarget.FUNCTION,
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD
        )
        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        annotation class DialogDirection {
            companion object {

                const val Bottom: Int = 1
                const val CENTER: Int = 2
            }
        }
    }
}
