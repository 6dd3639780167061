package com.didi.hawiinav.core.camera;

import com.didi.navi.core.auto.MapAutoCameraDescriptor;

/**
 * Follows CameraAnimator's progress.
 */
public interface CameraListener {
    /** An interpolated frame has been shown. */
    void onAnimationEnd(MapAutoCameraDescriptor descriptor);

    /** A keyframe has been reached. */
    void onStepEnd(MapAutoCameraDescriptor descriptor);
}
