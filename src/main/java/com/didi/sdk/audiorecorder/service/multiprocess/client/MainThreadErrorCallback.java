/*
 * Logs each error code, then posts it to the listener field through the given Handler so the
 * listener runs on that Handler's thread.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import android.os.Handler;

import com.didi.sdk.audiorecorder.ErrorCallbacks;
import com.didi.sdk.audiorecorder.helper.recorder.RecorderListeners;
import com.didi.sdk.audiorecorder.utils.AudioLog;

final class MainThreadErrorCallback extends ErrorCallbacks.ErrorCallback {

  private Handler handler;
  private ErrorRegistry registry;

  RecorderListeners.ErrorListener listener;

  MainThreadErrorCallback(Handler handler, ErrorRegistry registry) {
    this.handler = handler;
    this.registry = registry;
  }

  @Override
  public void onError(final int code) {
    // Logging comes before the listener check, so every code is logged even when no listener is
    // set.
    AudioLog.log("onError : " + code);
    if (listener != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          // Re-checked on the Handler's thread because listener may have been cleared after
          // posting; the code is then dropped.
          if (listener != null) {
            listener.onError(code);
          }
        }
      });
    }
  }
}
