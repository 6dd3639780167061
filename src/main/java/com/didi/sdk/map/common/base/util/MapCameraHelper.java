/*
 * Moves a map camera to a coordinate, either at once or with a 100 ms animation, and optionally to
 * a zoom level. Each move method returns early on a null map or coordinate. Each one also stops
 * any running animation before issuing its update, so that an older animation does not carry on
 * over the new target. runAfterMarkerSelected ties the camera to POI selection: after a delay it
 * animates the marker. When that animation ends, it runs the controller's pending action only if
 * the map center matches the selected POI.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LoggerFactory;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.poiselect.controller.PoiSelectController;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.UiThreadHandler;
import com.sdk.poibase.PoiBaseLog;

public class MapCameraHelper {

    private static final String TAG = "MapCameraHelper";

    /**
     * 平滑移动地图
     *
     * @param latLng latLng
     */
    public static void moveCamera(Map map, LatLng latLng) {
        // Shortcut for an animated move that keeps the current zoom.
        moveCameraWithFlags(map, latLng, true, false);
    }

    public static void moveCameraWithFlags(Map map, LatLng latLng,
                                           boolean anim, boolean is18Level) {

        if (latLng == null || map == null) {
            return;
        }

        // Stopping first keeps an in-flight animation from continuing after this update or
        // competing with it.
        map.stopAnimation();
        if (!anim) {
            // When is18Level is true, the zoom is fixed at 18; when it is false, only the target
            // changes and the current zoom is kept.
            if (is18Level) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }

        } else {

            LoggerFactory.getLogger(TAG).info("animateCamera " + latLng);
            // The center is logged right before and right after the animation is started, so
            // camera moves can be traced.
            LatLng latBefore = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + latBefore);

            if (is18Level) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }

            LatLng latAfter = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + latAfter);
        }
    }

    /**
     * After delayMillis on the UI thread, plays the marker's select animation. A null marker
     * skips everything, including the controller's pending action.
     */
    public static void runAfterMarkerSelected(final Map map, final HpCommonPoiMarker poiMarker,
                                                final PoiSelectController controller, long delayMillis) {
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run () {
                if (poiMarker != null) {
                    poiMarker.startAnimation(new CommonPoiSelectMarkerView.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd () {
                            // The selected POI is read from the controller when the animation
                            // ends, not when the task was scheduled.
                            LatLng latLng = new LatLng(controller.getSelectedPoi().base_info.lat,
                                    controller.getSelectedPoi().base_info.lng);
                            LatLng curCenterLatLng = map.getCameraPosition().target;
                            // The pending action runs only when the map center is within GeoUtils
                            // tolerance of the selected POI, meaning the camera already rests on
                            // it. Otherwise nothing is run here.
                            if (curCenterLatLng != null
                                    && GeoUtils.isSamePosition(latLng, curCenterLatLng)) {
                                if (controller.hasPendingAction()) {
                                    controller.runPendingAction();
                                }
                            }
                        }
                    });
                }
            }
        }, delayMillis);
    }

    public static void moveCameraWithZoom(Map map, LatLng latLng,
                                           boolean anim, float zoomLevel) {

        if (latLng == null || map == null) {
            return;
        }

        map.stopAnimation();

        if (!anim) {
            // A zoomLevel of zero or below means a default: 18 for an instant move but 15 in the
            // animated branch below. So an animated call with zoom 0 ends at zoom 15.
            if (zoomLevel > 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            }
        } else {
            LatLng latBefore = map.getCameraPosition().target;
            if (zoomLevel > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15), 100, null);
            }
            PoiBaseLog.info(TAG, "map center before moveCamera--target："
                    + latBefore + "--- latLng：" + latLng);
        }
    }

    /**
     * Changes only the target and keeps the current zoom. The animated case logs the previous
     * center next to the new target.
     */
    public static void moveCameraTo(Map map, LatLng latLng, boolean anim) {
        if (latLng == null || map == null) {
            return;
        }

        map.stopAnimation();

        if (!anim) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            LatLng latBefore = map.getCameraPosition().target;
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            PoiBaseLog.info(TAG, "map center before moveCamera--target："
                    + latBefore + "--- latLng：" + latLng);
        }
    }

}
