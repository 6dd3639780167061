/*
 * Chooses a MapVendor by reading the running app's package name through SafeCollector and matching
 * it against fixed package constants. Some apps get a fixed vendor, some get a vendor from an
 * ApolloSdk toggle, and the rest keep the caller's vendor, with DIDI when that is null. The
 * remaining static helpers each read one ApolloSdk toggle; isShowGoogleTile first does the same
 * package lookup. No state is kept, so every call queries the toggles again.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.security.safecollector.SafeCollector;

public class MapVendorSelector {
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String DIDI_GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String GLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String GLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DIDI_SCHEME = "didi";
    private static final String GLOBAL_SCHEME = "didiglobal";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";

    private static final String TENCENT_KEY = "tencent";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String TOGGLE_MAP_TYPE = "didimap_android_map_type_toggle";
    private static final String TOGGLE_NEW_MAP_TYPE = "didimap_android_new_map_type_toggle";
    private static final String TOGGLE_PSGER_NEW_MAPTYPE = "didimap_android_psger_new_maptype_toggle";
    private static final String TOGGLE_SOFA_DRIVER_MAP = "sofa_driver_didi_map";
    private static final String TOGGLE_PASSENGER_MAPTYPE = "didimap_android_passenger_maptype_toggle";
    private static final String TOGGLE_HAWAII_GOOGLE_TILE = "hawaii_show_google_tile_toggle";
    private static final String TOGGLE_HWI_NAVI_FEATURE = "didimap_android_hwi_navi_feature_toggle";
    private static final String TOGGLE_HWI_NAVI_BOBAO = "didimap_android_hwi_navi_bobao_toggle";

    /**
     * 根据应用包名选择地图供应商，未匹配时沿用传入的 vendor（为空则用 DIDI）
     */
    public static MapVendor selectVendor(MapVendor mapVendor, Context context) {
        // A null context or null application context yields an empty name. That matches no exact
        // branch and does not contain GLOBAL_SCHEME, so it ends in the fallback:
        // selectVendor(null, null) returns DIDI and selectVendor(GOOGLE, null) returns GOOGLE.
        String packageName = context != null && context.getApplicationContext() != null ?
                SafeCollector.getPackageName(context.getApplicationContext()) : "";
        // In the passenger app only an explicit GOOGLE is kept. Any other input, including null
        // and DMAP_ONLY, becomes DIDI.
        if (packageName.equals(PSNGER_PACKAGE)) {
            if (mapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            if (mapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(DIDI_GSUI_PACKAGE)) {
            // This app ignores the passed vendor entirely, so the toggle alone chooses between
            // TENCENT and DIDI.
            boolean toggleOpen = ApolloSdk.getToggle(TOGGLE_NEW_MAP_TYPE).allow();
            return toggleOpen ? MapVendor.TENCENT : MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // An open toggle forces DIDI whatever the caller passed. Otherwise the caller's vendor
            // is kept, and null becomes DIDI.
            boolean toggleOpen = ApolloSdk.getToggle(TOGGLE_SOFA_DRIVER_MAP).allow();
            if (toggleOpen) {
                return MapVendor.DIDI;
            }
            return mapVendor == null ? MapVendor.DIDI : mapVendor;
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.contains(GLOBAL_SCHEME)) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else {
            // This is reached for every unlisted package, including the empty name from a missing
            // context.
            if (mapVendor == null) {
                return MapVendor.DIDI;
            }
            return mapVendor;
        }
    }

    /**
     * Returns the live toggle state on each call; nothing is cached.
     */
    public static boolean isMapTypeToggleOn() {
        return ApolloSdk.getToggle(TOGGLE_MAP_TYPE).allow();
    }

    /**
     * Returns true unconditionally, whatever the package or toggles.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Returns the NAVI_FEATURE_KEY parameter only when the toggle allows it. A closed toggle and a
     * missing parameter both give an empty string, so callers cannot tell them apart.
     */
    public static String getNaviFeature() {
        ApolloExperiment experiment = ApolloSdk.getToggle(TOGGLE_HWI_NAVI_FEATURE);
        if (experiment.allow()) {
            return experiment.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * 仅乘客端读取 Google 瓦片开关，其余应用返回 false
     */
    public static boolean isShowGoogleTile(Context context) {
        // Returns early so the toggle is never queried without a context.
        if (context == null) {
            return false;
        }
        String packageName = context != null && context.getApplicationContext() != null ?
                SafeCollector.getPackageName(context.getApplicationContext()) : "";
        if (packageName.equals(PSNGER_PACKAGE)) {
            return ApolloSdk.getToggle(TOGGLE_HAWAII_GOOGLE_TILE, true).allow();
        }
        return false;
    }

}
