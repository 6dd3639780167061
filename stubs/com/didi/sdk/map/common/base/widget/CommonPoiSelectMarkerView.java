// Stand-in for the POI-select marker view (a renderer part); only its listener type is used.
package com.didi.sdk.map.common.base.widget;

public class CommonPoiSelectMarkerView {
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
