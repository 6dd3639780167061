/*
 * A holder class: the private constructor stops instances, and callers subclass BoolCallback to
 * receive one boolean result.
 */
package com.didi.sdk.audiorecorder;

/**
 * Callbacks of the recorder service that answer with a boolean.
 */
public final class BoolCallbacks {

    private BoolCallbacks() {
    }

    /** Gets the boolean result of a recorder command. */
    public abstract static class BoolCallback {

        public abstract void onResult(boolean result);
    }
}
