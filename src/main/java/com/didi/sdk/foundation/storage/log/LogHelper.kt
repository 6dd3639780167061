/*
 * Sends debug and error messages to LogService unless systemLog is set, in which case they go to
 * Android's Log only while the current log config enables logging.
 */
package com.didi.sdk.foundation.storage.log

import android.util.Log
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.storage.core.settings.Settings

/**
 * Facility to provides the access to log module.
 */
object LogHelper {
  fun d(tag: String, msg: String, systemLog: Boolean) {
    if (!systemLog) {
      LogService.getInstance().debug("$tag $msg")
    } else if (Settings.logConfig.current().isLogEnabled) {
      Log.d(tag, msg)
    }
  }

  fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
    if (!systemLog) {
      LogService.getInstance().error(tag, msg, throwable)
    } else if (Settings.logConfig.current().isLogEnabled) {
      Log.e(tag, msg, throwable)
    }
  }
}
