/*
 * A holder class with a private constructor; subclasses of ErrorCallback receive each error as an
 * int code.
 */
package com.didi.sdk.audiorecorder;

/**
 * Callbacks of the recorder service that report errors.
 */
public final class ErrorCallbacks {

    private ErrorCallbacks() {
    }

    /** Gets the code of each recorder error. */
    public abstract static class ErrorCallback {

        public abstract void onError(int code);
    }
}
