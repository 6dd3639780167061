/*
 * Supplies zoom levels, a fold flag and drag snapping thresholds. Each value is read from an
 * Apollo experiment toggle, with hard-coded fallbacks used when the toggle is not allowed. Zoom
 * lookups return float levels keyed by the type strings declared here. The two adsorb-rate methods
 * choose a parameter by how often the map has been dragged. They return it as a fraction that
 * SensingTypeUtils compares with distance divided by screen width.
 */
package com.didi.sdk.map.common.base.util;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.apollo.sdk.ApolloSdk;

public class MapLevelConfig {
    public static final float DEFAULT_LEVEL = 14.0f;
    private static final float BEST_VIEW_LEVEL = 17.0f;
    public static final float OVERLAY_LEVEL  = 15.0f;

    /**
     * 普通地图等级
     */
    public static final String NORMAL_MAPLEVEL = "normal_maplevel";
    /**
     * 最小的地图等级
     */
    public static final String MIN_MAPLEVEL = "min_maplevel";
    /**
     * 展示poi列表的地图等级
     */
    public static final String SHOW_POI_MAPLEVEL = "show_poi_maplevel";

    public static final String TAG = "MapLevelConfig";

    /**
     * An empty or null type returns 17 without consulting the experiment. Otherwise the fallback
     * is 17 for NORMAL_MAPLEVEL (case-insensitive) and 14 for any other type. An allowed toggle
     * then replaces that fallback with the parameter named by the type itself. Example:
     * "min_maplevel" with the toggle off gives 14.
     */
    public static float getMapLevel(String type) {
        float level;
        if (TextUtils.isEmpty(type)) {
            level = BEST_VIEW_LEVEL;
        }
        else {
            level = NORMAL_MAPLEVEL.equalsIgnoreCase(type) ?
                    BEST_VIEW_LEVEL : DEFAULT_LEVEL;
            ApolloExperiment apolloExperiment = ApolloSdk.getToggle(
                    "map_dropoff_confirm_bestview_maplevel_Android");
            if (apolloExperiment.allow()) {
                level = apolloExperiment
                        .getParams().getParam(type, level);
            }
        }
        return level;
    }

    /**
     * 需要展示所有的起点poi列表的地图level
     */
    public static float getShowPoiMapLevel() {
        // Falls back to OVERLAY_LEVEL, 15, whenever the toggle is not allowed or has no
        // SHOW_POI_MAPLEVEL parameter.
        ApolloExperiment apolloExperiment = ApolloSdk.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (apolloExperiment.allow()) {
            return apolloExperiment
                    .getParams().getParam(SHOW_POI_MAPLEVEL, OVERLAY_LEVEL);
        } else {
            return OVERLAY_LEVEL;
        }
    }

    /**
     * 漫入是否折叠。
     */
    public static boolean isRoamPickUpFoldEnabled() {
        ApolloExperiment apolloExperiment = ApolloSdk.getToggle("roam_mapPickUpTitle_foldStrategy");
        return apolloExperiment.allow();
    }

    /**
     * Returned when the toggle is off or when the drag count is negative.
     */
    private static final float DEFAULT_ADSORB_RATE = 0.05f;
    // 根据Apollo配置，获取吸附率
    public static float getAdsorbRate(int mapDragTimes) {
        ApolloExperiment experiment = ApolloSdk.getToggle(
                "map_dropoff_confirm_dragmap");
        float adsorbRate = DEFAULT_ADSORB_RATE;
        if (experiment.allow()) {
            // Zero drags reads max_range, one drag reads middle_range, and more drags read
            // min_range, each with a string default. A parameter that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            if (mapDragTimes == 0) {
                adsorbRate = Float.parseFloat(experiment
                        .getParams().getParam("max_range", "0.05"));
            } else if (mapDragTimes == 1) {
                adsorbRate = Float.parseFloat(experiment
                        .getParams().getParam("middle_range", "0.01"));
            } else {
                if (mapDragTimes > 1) {
                    adsorbRate = Float.parseFloat(experiment
                            .getParams().getParam("min_range", "0.01"));
                }
            }
        }
        MapUtil.log(TAG, "getAdosorbRate-toggle.allow()=" + experiment.allow()
                + "--nearestRate=" + adsorbRate + "--mapDragTimes=" + mapDragTimes);
        return adsorbRate;
    }

    /**
     * 给起点选择功能（即同上下车点设置）提供阈值
     */
    public static float getSyncDepartureAdsorbRate(int mapDragTimes) {
        ApolloExperiment experiment = ApolloSdk.getToggle(
                "map_alter_pickup_point_510");
        float adsorbRate = DEFAULT_ADSORB_RATE;
        if (experiment.allow()) {
            if (mapDragTimes == 0) {
                adsorbRate = Float.parseFloat(experiment
                        .getParams().getParam("max_range", "0.05"));
            } else if (mapDragTimes == 1) {
                adsorbRate = Float.parseFloat(experiment
                        .getParams().getParam("middle_range", "0.01"));
            } else {
                if (mapDragTimes > 1) {
                    // Unlike getAdsorbRate, the min_range fallback here is "0.00". So after two or
                    // more drags, with the toggle allowed but no parameter set, only a zero
                    // distance is in range.
                    adsorbRate = Float.parseFloat(experiment
                            .getParams().getParam("min_range", "0.00"));
                }
            }
        }
        MapUtil.log(TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + experiment.allow()
                + "--nearestRate=" + adsorbRate + "--mapDragTimes=" + mapDragTimes);
        return adsorbRate;
    }
}
