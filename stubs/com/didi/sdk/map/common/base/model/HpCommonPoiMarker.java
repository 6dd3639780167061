// Stand-in for the home page's POI marker on the map: nothing is drawn, so its select animation
// ends at once.
package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;

public class HpCommonPoiMarker {
    public void startAnimation(CommonPoiSelectMarkerView.OnAnimationEndListener listener) {
        if (listener != null) listener.onAnimationEnd();
    }
}
