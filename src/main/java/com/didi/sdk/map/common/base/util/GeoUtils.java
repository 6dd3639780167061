/*
 * Compares map coordinates and measures the distance between them for map and POI code. Positions
 * can be matched within a tolerance (isSamePosition, through isCloseEnough and DIFF) or exactly
 * (isExactlyEqual). isSamePoi uses the exact match after it checks both POIs' base info.
 * calculateDistance applies the spherical law of cosines on a sphere of radius EARTH_RADIUS, and
 * getCoordinateSystem maps a map vendor to a coordinate-system string.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

/**
 * Geometry utils to deal with geo Location
 */
public class GeoUtils {
    private static double EARTH_RADIUS = 6370693.5;
    /**
     * Degrees-to-radians factor, pi/180 rounded.
     */
    private static double DEG_TO_RAD = 0.01745329252;

    /*
     * 坐标相差最大值
     */
    private static final float DIFF = 0.00001f;

    /**
     * @param pointFirst 第一个点坐标
     * @param pointSecond 第二个点坐标
     *
     * 两点之间坐标实现相等比较
     */
    public static boolean isSamePosition(LatLng pointFirst, LatLng pointSecond) {
        // Both points must be non-null, and each axis may differ by up to DIFF degrees. So
        // latitudes 39.900000 and 39.900008 count as the same.
        return null != pointFirst && null != pointSecond
                && isCloseEnough(pointFirst.latitude, pointSecond.latitude)
                && isCloseEnough(pointFirst.longitude, pointSecond.longitude);
    }


    /**
     * @param pointFirst 第一个点坐标
     * @param pointSecond 第二个点坐标
     * 两点之间坐标是否精准匹配
     */
    public static boolean isExactlyEqual(LatLng pointFirst, LatLng pointSecond) {
        if (pointFirst == null || pointSecond == null) {
            return false;
        }
        if (pointFirst.latitude == pointSecond.latitude
            && pointFirst.longitude == pointSecond.longitude) {
            return true;
        }
        return false;
    }

    public static boolean isSamePoi(RpcPoi poiA, RpcPoi poiB) {
        if (poiA == null || !poiA.isBaseInfoValid()
            || poiB == null || !poiB.isBaseInfoValid()) {
            return false;
        }
        // The POI coordinates are compared with exact double equality, so two POIs a hair apart
        // are treated as different.
        LatLng latLngA = new LatLng(poiA.base_info.lat, poiA.base_info.lng);
        LatLng latLngB = new LatLng(poiB.base_info.lat, poiB.base_info.lng);
        return isExactlyEqual(latLngA, latLngB);
    }

    private static boolean isCloseEnough(double start, double end) {
        return Math.abs(start - end) <= DIFF;
    }

    /**
     * 返回两个经纬度之间的距离，单位：m
     * @param lngFirst 第一个点坐标 经度
     * @param latFirst 第一个点坐标 纬度
     * @param lngSecond 第二个点坐标 经度
     * @param latSecond 第二个点坐标 纬度
     * @return 两个经纬度之间的距离
     */
    public static double calculateDistance(double lngFirst, double latFirst,
                                           double lngSecond, double latSecond) {
        double currentLat = DEG_TO_RAD * latFirst;
        double oldLat = DEG_TO_RAD * latSecond;
        double angle = Math.sin(currentLat) * Math.sin(oldLat)
                + Math.cos(currentLat) * Math.cos(oldLat)
                * Math.cos(DEG_TO_RAD * lngFirst - DEG_TO_RAD * lngSecond);

        // Rounding can push the cosine just past plus or minus one for identical or opposite
        // points, and Math.acos would then return NaN.
        if (angle > 1) {
            angle = 1;
        } else if (angle < -1) {
            angle = -1;
        }

        // Example: two equator points one degree of longitude apart give an angle of about 0.01745
        // rad, which times the radius is roughly 111,190 m.
        return Math.acos(angle) * EARTH_RADIUS;

    }

    /**
     * 得到坐标系
     * @param vendor map
     * @return coordinate type
     */
    public static String getCoordinateSystem(MapVendor vendor) {
        // Only GOOGLE maps to "wgs84"; every other vendor, null included, gets "gcj02".
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }
}
