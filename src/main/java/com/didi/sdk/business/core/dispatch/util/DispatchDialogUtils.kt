/*
 * Turns dispatch DMC data into dialog descriptions and shows them, holding no state between calls.
 * Hook-info JSON becomes a DialogInfo or null. The common dialog method fixes up buttons and the
 * minimum display time before handing the info to LoadingController. Envelope pop-ups are wrapped
 * in an EnvelopeFragment and shown through DialogFragmentHelper.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.LoadingController
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.message.DmcMessage
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.ExceptionInfo
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.PopInfo
import com.didi.sdk.business.view.DialogFragmentHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.math.max

object DispatchDialogUtils {
    /**
     * 获取DMC HookInfo字段信息
     */
    fun getDmcHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogInfo? {
        // Stays null when hookInfo is empty or its JSON fails to parse, so callers must handle a
        // null result.
        var dialogInfo: DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.msgBody!!.hookInfo)) {
                dialogInfo = Gson().fromJson(dmcMsg.msgBody?.hookInfo, ExceptionInfo::class.java).toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is only logged, and the method then returns null instead of throwing.
            LogService.getInstance().warn("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return dialogInfo
    }

    /**
     * 显示普通弹框
     */
    fun showCommonDialog(context: Context, info: DialogInfo?) {
        if (info != null && !TextUtils.isEmpty(info.title)) {
            // 按钮倒计时决定弹框最短显示时间，无按钮时补一个默认按钮
            var showTime = -1  //弹框显示时间（单位:ms）
            val size = info.button?.size
            // The button count sets the minimum show time. Two buttons use the larger countdown,
            // one button uses its own, and zero buttons get a default highlighted button with no
            // countdown. A null list leaves showTime at -1.
            if (size != 2) {
                if (size != 1) {
                    if (size == 0) {
                        val buttonInfos: ArrayList<DialogButtonInfo> = ArrayList()
                        val buttonInfo = DialogButtonInfo()
                        buttonInfo.text = context.getString(R.string.hh_dispatch_know)
                        buttonInfo.is_highlight = true
                        buttonInfo.type = 2
                        buttonInfos.add(buttonInfo)
                        info.button = buttonInfos
                    }
                } else {
                    showTime = info.button!![0].btnCountDown * 1000
                }
            } else {
                // Countdowns are in seconds, so countdowns of 3 and 5 give 5000 ms.
                showTime = max(info.button!![0].btnCountDown,
                        info.button!![1].btnCountDown) * 1000
            }
            // Keeps the longer of any preset showTime and the countdown time. For example, a
            // preset of 2000 and a countdown of 5000 give 5000, while -1 leaves the preset
            // unchanged.
            info.showTime = max(info.showTime, showTime)
            LoadingController.getInstance().showDialog(context, info)
        }
    }

    /**
     * 显示红包弹框
     */
    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, info: PopInfo?) {
        // Only a non-null info with an empty title is skipped; a null info still reaches
        // EnvelopeFragment.
        if (info != null && TextUtils.isEmpty(info.title)) {
            return
        }
        DialogFragmentHelper.getInstance().showDialogFragment(supportFragmentManager,
                EnvelopeFragment(context, info), 0)
    }
}
