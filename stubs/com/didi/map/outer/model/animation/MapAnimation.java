// Stand-in for the navigation map SDK's animation type; only its listener is used.
package com.didi.map.outer.model.animation;

public class MapAnimation {
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
