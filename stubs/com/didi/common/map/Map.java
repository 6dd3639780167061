// Stand-in for the vendor-neutral map view controller (the renderer is not rebuilt): it keeps the
// camera state it is given; an animated move reaches its target on the main thread after its duration.
package com.didi.common.map;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

public class Map {
    /** Told when an animated move ends; the app hands in none. */
    public interface CancelableCallback {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition position = new CameraPosition(null, 0f);
    private Runnable running;

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        position = update.applyTo(position);
    }

    public void animateCamera(final CameraUpdate update, int durationMs, CancelableCallback callback) {
        stopAnimation();
        running = new Runnable() {
            @Override
            public void run() {
                running = null;
                position = update.applyTo(position);
            }
        };
        handler.postDelayed(running, durationMs);
    }

    /** The camera stays where it is. */
    public void stopAnimation() {
        if (running == null) return;
        handler.removeCallbacks(running);
        running = null;
    }
}
