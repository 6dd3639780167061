/*
 * Groups two single-method interfaces, usable as lambdas, for a boolean result and an int error
 * code; the class itself is never instantiated.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

/**
 * The listeners through which the recorder's users get its results and errors.
 */
public final class RecorderListeners {

    private RecorderListeners() {
    }

    public interface BoolListener {
        void onResult(boolean result);
    }

    public interface ErrorListener {
        void onError(int code);
    }
}
