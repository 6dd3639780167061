/*
 * Named string identifiers for assistant events, grouped into nested holder classes by area:
 * general actions, navigation, suggestion and traffic-report exit. The classes hold only
 * constants, and other code compares these values with incoming action strings. For example,
 * AssistantTracker.trackAction checks ActionResult.action against ActionEvents.chatBroadcast with
 * equals. So the string value, not the field name, is what must match, and editing a value changes
 * which incoming actions match it.
 */
package com.didi.map.sdk.assistant.action;

public class AssistantEvents {
    /**
     * Action identifiers. Each value is a lowercase snake_case string, and a mismatch in case or
     * spelling against the incoming action text makes equals comparisons fail without any error.
     */
    public static class ActionEvents {
        public static final String shutdown = "shutdown";
        public static final String exception = "exception";
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
        public static final String ignore = "ignore";
        public static final String chatBroadcast = "chat_broadcast";
        public static final String showNaviLine = "show_navi_line";
        public static final String popOptConfirm = "pop_opt_confirm";
        public static final String popOptCancel = "pop_opt_cancel";
        public static final String mapScaleChange = "map_scale_change";
        public static final String mapThemeChange = "map_theme_change";
        public static final String volumeChange = "volume_change";
        public static final String brightChange = "bright_change";
        public static final String televiChange = "televi_change";
    }

    /**
     * Navigation identifiers, including three traffic_report_* values that sit here rather than in
     * TrafficReportEvents. Code that handles traffic-report flows may therefore need constants
     * from both classes.
     */
    public static class NaviEvents {
        public static final String naviFuncStart = "navi_func_start";
        public static final String naviFuncStop = "navi_func_stop";
        public static final String naviTrafficOn = "navi_traffic_on";
        public static final String naviTrafficOff = "navi_traffic_off";
        public static final String naviBroadcastChange = "navi_broadcast_change";
        public static final String naviBroadcastNext = "navi_broadcast_next";
        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple";
        public static final String naviEndReplaceSingle = "navi_end_replace_single";
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";
        public static final String naviEndReplaceNull = "navi_end_replace_null";
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";
        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";
        public static final String naviRouteSwitch = "navi_route_switch";
        public static final String naviViewFull = "navi_view_full";
        public static final String naviViewPart = "navi_view_part";
        public static final String naviVoiceOn = "navi_voice_on";
        public static final String naviVoiceOff = "navi_voice_off";
        public static final String naviVoiceMax = "navi_voice_max";
        public static final String naviModeSwitch = "navi_mode_switch";
        public static final String naviViewSwitch = "navi_view_switch";
        public static final String naviPositionCorrect = "navi_position_correct";
        // traffic report
        public static final String trafficReportSuccess = "traffic_report_success";
        public static final String trafficReportRequestType = "traffic_report_request_type";
        public static final String trafficReportRequestPosition = "traffic_report_request_position";
        public static final String changeRoad = "change_road";
        public static final String refreshRoad = "refresh_road";
        public static final String turnOnVoiceSquare = "turn_on_voice_square";
        public static final String roadConditionBroadcast = "road_condition_broadcast";
        public static final String naviPoiFuncStart = "navi_poi_func_start";
        public static final String edaFuncStart = "eda_func_start";
        public static final String etaFuncStart = "eta_func_start";
    }

    /**
     * Suggestion identifiers; the field names differ from their values in places, so always
     * compare against the value.
     */
    public static class SuggestEvents {
        public static final String sugExaFuncStart = "sug_exa_func_start";
        public static final String sugFuncStart = "sug_func_start";
        public static final String recFuncStar = "rec_func_star";
    }

    /**
     * Holds the single exit identifier for the traffic-report flow, whose value carries the
     * traffic_report prefix shared with the NaviEvents traffic-report constants.
     */
    public static class TrafficReportEvents {
        public static final String exitEvent = "traffic_report_exit";
    }
}
