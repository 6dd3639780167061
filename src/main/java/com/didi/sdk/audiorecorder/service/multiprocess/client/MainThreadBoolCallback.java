/*
 * Forwards a boolean result to the listener field by posting it to the given Handler, so the
 * listener runs on that Handler's thread rather than the caller's.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import android.os.Handler;

import com.didi.sdk.audiorecorder.BoolCallbacks;
import com.didi.sdk.audiorecorder.helper.recorder.RecorderListeners;

final class MainThreadBoolCallback extends BoolCallbacks.BoolCallback {

  private Handler handler;

  RecorderListeners.BoolListener listener;

  MainThreadBoolCallback(Handler handler) {
    this.handler = handler;
  }

  @Override
  public void onResult(final boolean result) {
    if (listener != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          // Checked again because listener can be set to null after the post but before the
          // runnable runs; the result is then dropped.
          if (listener != null) {
            listener.onResult(result);
          }
        }
      });
    }
  }
}
