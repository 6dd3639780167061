/*
 * Shared static values for the address SDK: string keys for intent parameters and tracking tags,
 * broadcast action names with an sdk_address prefix, two language tags, and small integer flags
 * and modes. Callers read these fields directly. The class has no behavior of its own besides one
 * marker annotation.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
    public static final int flagValueOne = 1;
    public static final String mapChoosePrePageKey = "map_choose_pre_page_param";
    /**
     * defaultMode, fallbackMode and initialMode are not final, so any code can reassign them at
     * run time, and every later reader sees the new value.
     */
    public static int defaultMode = 3;
    public static final boolean disabledFlag = false;
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";
    /**
     * These are language tags in BCP 47 form with a hyphen, such as zh-CN, not the underscore form
     * returned by Java's Locale.toString().
     */
    public static final String langZhcn = "zh-CN";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final int defaultFlagOne = 1;
    public static final String topTabMapChooseT = "top_tab_map_choose_t";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static int fallbackMode = 2;
    public static final int flagValueTwo = 2;
    public static final String stationSelectedAction = "sdk_address_station_selected_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String recMapChooseT = "rec_map_choose_t";
    public static final int maxItemCount = 20;
    public static int initialMode = 1;
    public static final String mapDestinationModeParam = "map_destination_mode_param";
    public static final String mapChoosePrePageParam = "map_choose_pre_page_param";
    public static final int defaultFlagTwo = 2;
    public static final String sugMapChooseT = "sug_map_choose_t";
    public static final String mapDropoffConfirmEntrance = "map_dropoff_confirm_entrance";
    public static final boolean disabledFlagAlt = false;
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String mapAddress = "map-address";
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    public static final String destinationSelectedAction = "sdk_address_destination_selected_action";
    public static final String citySelectedActionForInner = "sdk_address_city_selected_action_for_inner";
    public static final int modeOne = 1;
    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final int modeTwo = 2;
    public static final String langEnUs = "en-US";
    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";
    public static final String sugBottomMapChooseT = "sug_bottom_map_choose_t";
    public static final String noSugMapChooseT = "no_sug_map_choose_t";

    /**
     * Source retention means the annotation exists only in the source text: it is not recorded in
     * class files and cannot be read by reflection at run time. It can therefore mark declarations
     * only for readers and source tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }
}
