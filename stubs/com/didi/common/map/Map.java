// Stand-in for the vendor-neutral map view controller (the renderer is not rebuilt): it keeps the
// camera state it is given; an animated move reaches its target on the main thread after its duration.
package com.didi.common.map;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

public class Map {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition position = new CameraPosition(null, 0f);
    private Runnable running;
    private CancelableCallback runningCallback;

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        position = update.applyTo(position);
    }

    public void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        stopAnimation();
        running = new Runnable() {
            @Override
            public void run() {
                running = null;
                runningCallback = null;
                position = update.applyTo(position);
                if (callback != null) callback.onFinish();
            }
        };
        runningCallback = callback;
        handler.postDelayed(running, durationMs);
    }

    /** The camera stays where it is; a running animation's callback is told it was cancelled. */
    public void stopAnimation() {
        if (running == null) return;
        handler.removeCallbacks(running);
        CancelableCallback callback = runningCallback;
        running = null;
        runningCallback = null;
        if (callback != null) callback.onCancel();
    }
}
