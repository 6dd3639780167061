/*
 * Plain linear blend of raw latitude and longitude degrees: fraction 0 gives a, 1 gives b, 0.5 the
 * midpoint.
 */
package com.didi.hawiinav.core.camera;

import com.didi.map.outer.model.LatLng;

public final class LatLngInterpolator {
  public LatLng interpolate(float fraction, LatLng a, LatLng b) {
    double dLat = b.latitude - a.latitude;
    double dLng = b.longitude - a.longitude;
    return new LatLng(a.latitude + fraction * dLat, a.longitude + fraction * dLng);
  }
}
