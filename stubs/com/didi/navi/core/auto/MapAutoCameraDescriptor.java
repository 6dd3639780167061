// Stand-in for the navigation engine's auto-camera keyframe.
package com.didi.navi.core.auto;

import com.didi.map.outer.model.LatLng;

public class MapAutoCameraDescriptor {
    public LatLng center;
    /** When the camera is to reach this keyframe, on HWSystem's clock. */
    public long endTime;
    public int index;
    public int targetIndex;
    public float rotateAngle;
    public float scale;

    /** Equal when they show the same camera: centre, rotation and scale. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapAutoCameraDescriptor)) return false;
        MapAutoCameraDescriptor d = (MapAutoCameraDescriptor) o;
        if (Float.compare(rotateAngle, d.rotateAngle) != 0 || Float.compare(scale, d.scale) != 0) return false;
        if (center == null || d.center == null) return center == d.center;
        return center.latitude == d.center.latitude && center.longitude == d.center.longitude;
    }

    @Override
    public int hashCode() {
        int h = 31 * Float.floatToIntBits(rotateAngle) + Float.floatToIntBits(scale);
        return center == null ? h : 31 * h + Double.hashCode(center.latitude) + Double.hashCode(center.longitude);
    }
}
