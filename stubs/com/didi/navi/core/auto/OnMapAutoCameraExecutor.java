// Stand-in for the navigation engine's hook that applies auto-camera keyframes to the map.
package com.didi.navi.core.auto;

import com.didi.map.outer.model.animation.MapAnimation;

public interface OnMapAutoCameraExecutor {
    /** Moves the map to the keyframe and calls the listener's onAnimationEnd when it is there. */
    void executeAction(MapAutoCameraDescriptor descriptor, MapAnimation.AnimationListener listener);

    /** The camera the map shows now. */
    MapAutoCameraDescriptor getContextParam();
}
