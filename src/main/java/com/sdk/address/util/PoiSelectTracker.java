/*
 * Records user actions on the pickup point pages as analytics events. Each method copies
 * identifiers from PoiSelectParam and event details into a new map, then passes the map to
 * OmegaSDK.trackEvent under a fixed event name. Every method that takes a PoiSelectParam sends
 * nothing when it is null, so callers need no null check of their own. The methods share no state,
 * and page_id is fixed per method as either pickupconfirm or indvpickup, with a few methods
 * omitting it. Optional objects such as a city or POI add their keys only when present.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * 中心点上车点的页面埋点
 */
public class PoiSelectTracker {

    private final static String tag = "PoiSelectorAddressTrack";

    /**
     * 城市切换点击
     */
    public static void trackCitySwitch(boolean isMapPage, PoiSelectParam poiSelectParam,
                                       RpcCity city) {
        // An absent param drops the whole event rather than sending one without entrance_page_id
        // and caller_id.
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();

        // With no city, the city_id and city_name keys are left out rather than set to null.
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        // page_type separates the map layout from the list layout and is taken only from
        // isMapPage.
        map.put("page_type", isMapPage ? "map" : "list");

        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", map);
    }

    /**
     * 输入框点击
     */
    public static void trackInputClick(boolean isMapPage, PoiSelectParam poiSelectParam,
                                       RpcPoi selectPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_type", isMapPage ? "map" : "list");


        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", map);
    }

    /**
     * 返回点击
     */
    public static void trackBackClick(boolean isMapPage, PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_type", isMapPage ? "map" : "list");

        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", map);
    }

    /**
     * 地图重置中心点
     */
    public static void trackMapReset(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        // Unlike the click events above, this event carries no page_type.
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_map_reset_ck", map);
    }

    /**
     * 确认
     */
    public static void trackSubmit(PoiSelectParam poiSelectParam, RpcPoi fromAddress, RpcPoi toAddress,
                                   String moveReason, String adsorbType) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        // moveReason and adsorbType are stored as given, null included.
        map.put("move_reason", moveReason);
        map.put("adsorb_type", adsorbType);

        // Address fields are added only for a non-null POI whose base info passes isBaseInfoValid;
        // otherwise the submit event goes out with just the ids and reasons. Only the origin also
        // reports its srctag, under choose_f_srctag.
        if (fromAddress != null && fromAddress.isBaseInfoValid()) {
            map.put("from_addr", fromAddress.base_info.displayname);
            map.put("from_lat", fromAddress.base_info.lat);
            map.put("from_lng", fromAddress.base_info.lng);
            map.put("choose_f_srctag", fromAddress.base_info.srctag);
        }

        if (toAddress != null && toAddress.isBaseInfoValid()) {
            map.put("to_addr", toAddress.base_info.displayname);
            map.put("to_lat", toAddress.base_info.lat);
            map.put("to_lng", toAddress.base_info.lng);
        }

        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", map);
    }

    /**
     * 中心点选点页面切换-半屏页
     */
    public static void trackSwitch(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }

        // Sends no page_id, only the two identifiers.
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", map);
    }

    /**
     * 中心点选点页面退出-半屏页
     */
    public static void trackQuit(PoiSelectParam poiSelectParam, RpcPoi fromAddress, RpcPoi toAddress) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        // The quit event carries coordinates only, without the display names that trackSubmit
        // sends.
        if (fromAddress != null && fromAddress.isBaseInfoValid()) {
            map.put("from_lat", fromAddress.base_info.lat);
            map.put("from_lng", fromAddress.base_info.lng);
        }

        if (toAddress != null && toAddress.isBaseInfoValid()) {
            map.put("to_lat", toAddress.base_info.lat);
            map.put("to_lng", toAddress.base_info.lng);
        }

        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", map);
    }

    /**
     * 起点搜索点击
     */
    public static void trackQueryInput(PoiSelectParam poiSelectParam, String query, String searchId) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // query and searchId are stored as given, null included. trackClearQuery and
        // trackClearInput instead replace a null or empty query with "".
        map.put("query", query);
        map.put("searchid", searchId);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", map);
    }

    /**
     * 起点选择器关闭点击
     */
    public static void trackFromCancel(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", map);
    }

    /**
     * 起点选择器搜索栏X点击
     */
    public static void trackClearQuery(PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        // TextUtils.isEmpty maps both null and "" to "", so the query key is always present with a
        // string value.
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", map);
    }

    /**
     * 图标搜索返回点击
     */
    public static void trackBack(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        // This event name begins with map_ rather than didisix_, unlike the events around it.
        OmegaSDK.trackEvent("map_indvpickup_back_ck", map);
    }

    /**
     * 图标搜索取消点击
     */
    public static void trackCancel(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }

        // The puts come in a different order than elsewhere, which has no effect because HashMap
        // keeps no insertion order.
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("caller_id", poiSelectParam.callerId);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", map);
    }

    /**
     * 城市搜索搜索
     */
    public static void trackQueryCity(PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("query", query);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", map);
    }

    /**
     * 城市页-城市点击
     */
    public static void trackSwitchCity(PoiSelectParam poiSelectParam, RpcCity city) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        // City keys are added only for a non-null city, as in trackCitySwitch, but here page_id is
        // indvpickup and no page_type is sent.
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }

        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", map);
    }

    /**
     * 家点击
     */
    public static void trackHomeAddress(PoiSelectParam poiSelectParam, RpcCommonPoi commonPoi) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        // display_name is fixed to "home" whatever the POI holds. The POI's own address, id and
        // coordinates follow only when commonPoi is non-null.
        map.put("display_name", "home");

        if (commonPoi != null) {
            map.put("display_address", commonPoi.address);
            map.put("poi_id", commonPoi.poi_id);
            map.put("poi_lng", commonPoi.longitude);
            map.put("poi_lat", commonPoi.latitude);
        }
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", map);
    }


    /**
     * 公司点击
     */
    public static void trackCompanyAddress(PoiSelectParam poiSelectParam, RpcCommonPoi commonPoi) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        // Same shape as trackHomeAddress, with display_name "company" and its own event name.
        map.put("display_name", "company");

        if (commonPoi != null) {
            map.put("display_address", commonPoi.address);
            map.put("poi_id", commonPoi.poi_id);
            map.put("poi_lng", commonPoi.longitude);
            map.put("poi_lat", commonPoi.latitude);
        }
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", map);
    }

    /**
     * 清空输入
     */
    public static void trackClearInput(PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_id", "indvpickup");
        // Same empty-query handling as trackClearQuery, but tagged with page_id indvpickup and
        // sent under a different event name.
        map.put("query", TextUtils.isEmpty(query) ? "" : query);

        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", map);
    }

    /**
     * 推荐点击
     */
    public static void trackRecommendClick(PoiSelectParam poiSelectParam, int rank, long chooseTime, RpcPoi poi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        // POI fields depend on isBaseInfoValid, but rank, choose_time and the fixed srctag
        // "ud_recent" are sent in every case. An invalid POI therefore still yields an event with
        // its rank.
        if (poi != null && poi.isBaseInfoValid()) {
            map.put("display_name", poi.base_info.displayname);
            map.put("display_address", poi.base_info.address);
            map.put("poi_id", poi.base_info.poi_id);
            map.put("poi_lat", poi.base_info.lat);
            map.put("poi_lng", poi.base_info.lng);
            map.put("searchid", poi.searchId);
        }

        map.put("rank", rank);
        map.put("choose_time", chooseTime);
        map.put("srctag", "ud_recent");
        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", map);

    }

    /**
     * 起点选择器联想点击
     */
    public static void trackSuggestClick(PoiSelectParam poiSelectParam, int rank, int childrenRank,
                                         long chooseTime, String query, RpcPoi poi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        if (poi != null && poi.isBaseInfoValid()) {
            map.put("display_name", poi.base_info.displayname);
            map.put("display_address", poi.base_info.address);
            map.put("poi_id", poi.base_info.poi_id);
            map.put("poi_lat", poi.base_info.lat);
            map.put("poi_lng", poi.base_info.lng);
            map.put("searchid", poi.searchId);
        }

        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("rank", rank);
        // childrenRank goes under rank_sub next to rank. srctag is fixed to "autocomplete", where
        // trackRecommendClick uses "ud_recent".
        map.put("rank_sub", childrenRank);
        map.put("srctag", "autocomplete");
        map.put("choose_time", chooseTime);

        // A second pass over the same valid POI adds optional extras. tag_name takes only the
        // first entry of poi_tag and is skipped when CollectionUtil reports the list empty.
        // is_dropoff_confirm is sent only when extend_info exists.
        if (poi != null && poi.isBaseInfoValid()) {
            if (!CollectionUtil.isEmpty(poi.base_info.poi_tag)) {
                map.put("tag_name", poi.base_info.poi_tag.get(0).name);
            }

            if (poi.extend_info != null) {
                map.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", map);
    }

    /**
     * 存量列表页城市切换页-城市点击
     */
    public static void trackListCity(PoiSelectParam poiSelectParam, String cityName, String query) {
        if (poiSelectParam == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // The chosen city name is reported under display_name, next to the query passed in, null
        // included.
        map.put("display_name", cityName);
        map.put("query", query);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", map);
    }

    /**
     * Takes no param and has no null check, so it always fires, with an empty map and no
     * identifiers.
     */
    public static void trackResetTipCancel() {
        Map<String, Object> map = new HashMap<>();
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", map);
    }
}
