/*
 * Builds and sends analytics events for the voice assistant. Each static method names one event,
 * attaches parameters through EventTracker's chained addParam, and ends with send. Most tracking
 * methods add g_BizId "driving" only when DrivingChecker.isDriving() is true at call time, while
 * reportBtError adds it unconditionally. Locations are flattened by two private helpers that order
 * coordinates differently. Several methods write an AssistantLogger line before sending, and some
 * read the product id or current text from the SessionInfo singleton, so that singleton's state at
 * call time shapes the event.
 */
package com.didi.map.sdk.assistant.business;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.action.AssistantEvents.ActionEvents;
import com.didi.map.sdk.assistant.log.AssistantLogger;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.util.DrivingChecker;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AssistantTracker {
    /**
     * Tag given to every AssistantLogger call in this class.
     */
    private static final String logTag = "AssistantOmega";
    public static final String modeOne = "1";
    public static final String modeTwo = "2";
    /**
     * Numeric close methods understood by trackCloseReport; the value 4 is also handled there,
     * though it has no constant.
     */
    public static final int methodOne = 1;
    public static final int methodTwo = 2;
    public static final int methodThree = 3;

    /**
     * Parameters map by position, not by name: pageId is sent as user_id, text as page_id and
     * reqId as method. They go alongside session_id and the SessionInfo product id. A null poi
     * sends an empty location.
     */
    public static void trackActive(RpcPoiBaseInfo poi, String pageId, String text, String reqId,
            String sessionId) {
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_active_en")
                .addParam("location", formatPoiLocation(poi))
                .addParam("user_id", pageId).addParam("page_id", text)
                .addParam("method", reqId).addParam("session_id", sessionId)
                .addParam("product", SessionInfo.getInstance().getProductId());

        // When not driving, the key is absent rather than empty.
        if (DrivingChecker.isDriving()) {
            event.addParam("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * Here each argument goes to the key matching its name, and no product id is attached.
     */
    public static void trackListen(RpcPoiBaseInfo poi, String text, String userId, String pageId,
            String method, String sessionId) {
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_listen_sw")
                .addParam("location", formatPoiLocation(poi))
                .addParam("user_id", userId).addParam("text", text)
                .addParam("page_id", pageId).addParam("method", method)
                .addParam("session_id", sessionId);

        if (DrivingChecker.isDriving()) {
            event.addParam("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * name is sent as user_id, pageId as session_id and uxState as action_result, with the product
     * id read from SessionInfo.
     */
    public static void trackAction(ActionResult actionResult, String name, String pageId,
            String action, String uxState) {
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_action_bt")
                .addParam("user_id", name)
                .addParam("session_id", pageId).addParam("action", action)
                .addParam("action_result", uxState)
                .addParam("product", SessionInfo.getInstance().getProductId());

        if (DrivingChecker.isDriving()) {
            event.addParam("g_BizId", "driving");
        }
        // chat_purpose is added only for a non-null result whose action equals chat_broadcast and
        // whose purpose is non-empty; every other case omits the key.
        if (actionResult != null && ActionEvents.chatBroadcast.equals(actionResult.action)) {
            String purpose = actionResult.getChatPurpose();
            if (!TextUtils.isEmpty(purpose)) {
                event.addParam("chat_purpose", purpose);
            }
        }
        event.send();
    }

    public static void trackCloseReport(RpcPoiBaseInfo poi, String pageId, String name,
            String sessionId, int method) {
        // Maps the numeric method to a letter: 1 gives v, 2 gives c, 4 gives f, and 3 or any other
        // value, such as 0 or 7, gives a.
        String shutMethod = "a";
        if (method == methodOne) {
            shutMethod = "v";
        } else if (method == methodTwo) {
            shutMethod = "c";
        } else if (method == methodThree) {
            shutMethod = "a";
        }  else if (method == 4) {
            shutMethod = "f";
        }
        // The log keeps the raw number, while the event carries the mapped letter.
        AssistantLogger.getLogger().log(logTag, "didiAssistantCloseReport:session_id:"+sessionId+", method:"+method);
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_listen_ex")
                .addParam("location", formatPoiLocation(poi))
                .addParam("user_id", name)
                .addParam("session_id", sessionId)
                .addParam("method", shutMethod)
                .addParam("page_id", pageId);

        if (DrivingChecker.isDriving()) {
            event.addParam("g_BizId", "driving");
        }
        // Text comes from the session as it stands at close time and is added only when non-empty.
        String text = SessionInfo.getInstance().getText();
        if (!TextUtils.isEmpty(text)) {
            event.addParam("text", text);
        }
        event.send();
    }

    /**
     * Sets g_BizId to driving without consulting DrivingChecker.
     */
    public static void reportBtError(int errorcode) {
        EventTracker.Event event = EventTracker.newEvent("tech__navi_hmi_didi_assistant_bt");
        event.addParam("g_BizId", "driving");
        event.addParam("errorcode", errorcode);
        event.send();
    }

    /**
     * desc is stored as given; the HashMap behind the event accepts a null value.
     */
    public static void reportError(int type, String desc) {
        AssistantLogger.getLogger().log(logTag, "didiAssistanceReportError:type:"+type+", desc:"+desc);
        EventTracker.Event event = EventTracker.newEvent("tech_navi_android_assistant_error");
        event.addParam("type", type);
        event.addParam("desc", desc);
        event.send();
    }

    /**
     * Only reason is logged; userId goes into the event alone.
     */
    public static void reportExceptionReason(int reason, String userId) {
        AssistantLogger.getLogger().log(logTag, "didiAssistanceReportExceptionReason:reason:"+reason);
        EventTracker.Event event = EventTracker.newEvent("tech_map_assistant_exception_reason");
        event.addParam("reason", reason);
        event.addParam("user_id", userId);
        event.send();
    }

    /**
     * origin becomes user_id and outWayId becomes page_id. A zero coordinate sends an empty
     * location.
     */
    public static void trackIconShow(String origin, double lon, double lat,
                                     String outWayId) {
        AssistantLogger.getLogger().log(logTag, "didiAssistantIconShow page_id:"+outWayId);
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_sw")
                .addParam("user_id", origin)
                .addParam("location", formatLatLng(lon, lat))
                .addParam("page_id", outWayId);

        if (DrivingChecker.isDriving()) {
            event.addParam("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * Shares the event name with trackIconShow. It adds micpermission as 1 or 0 and uses the given
     * productId rather than the SessionInfo one.
     */
    public static void trackIconShowWithMic(String origin, double lon, double lat,
                                     String outWayId, boolean permission, int productId) {
        AssistantLogger.getLogger().log(logTag, "didiAssistantIconShow page_id:"+outWayId);
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_sw")
                .addParam("user_id", origin)
                .addParam("location", formatLatLng(lon, lat))
                .addParam("page_id", outWayId)
                .addParam("micpermission", permission ? 1 : 0)
                .addParam("product", productId);
        if (DrivingChecker.isDriving()) {
            event.addParam("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * Produces "lng,lat", longitude first, and an empty string for a null poi.
     */
    private static String formatPoiLocation(RpcPoiBaseInfo poi) {
        String location = "";
        if (poi != null) {
            location = poi.lng + "," + poi.lat;
        }
        return location;
    }

    /**
     * Produces "lat,lon", the reverse order of formatPoiLocation, and is empty if either value is
     * exactly 0. For example, lon 116.4 and lat 39.9 give "39.9,116.4", while lat 0 gives "".
     */
    private static String formatLatLng(double lon, double lat) {
        String location = "";
        if (lon != 0 && lat != 0) {
            location = lat + "," + lon;
        }
        return location;
    }

    /**
     * These download events carry no parameters, only their names.
     */
    public static void reportDownloadSuccess() {
        EventTracker.Event event = EventTracker.newEvent("tech_navi_hmi_didi_assistant_download_success");
        event.send();
    }

    public static void reportDownloadBegin() {
        EventTracker.Event event = EventTracker.newEvent("tech_navi_hmi_didi_assistant_download_begin");
        event.send();
    }

    /**
     * time is sent under method, and isOut is sent as a boxed Boolean under outer.
     */
    public static void trackRecordRelease(String time, boolean isOut) {
        AssistantLogger.getLogger().log(logTag, "didiAssistantOnRecordRelease");
        EventTracker.Event event = EventTracker.newEvent("tech_map_assistant_record_source");
        event.addParam("method", time).addParam("outer", isOut);
        event.send();
    }

    /**
     * requestId goes to user_id, locationDesc to from_page_id, streetId to target_page_id and
     * poiId to target_type. g_menuid is fixed to driving without any driving check.
     */
    public static void trackVoiceTarget(String requestId, String time, double lon, double lat,
                                        String locationDesc, String streetId, String poiId) {
        EventTracker.Event event = EventTracker.newEvent("pub_navi_voiceassistant_target_en");
        event.addParam("user_id", requestId).addParam("time", time)
                .addParam("location", formatLatLng(lon, lat)).addParam("from_page_id", locationDesc)
                .addParam("target_page_id", streetId).addParam("target_type", poiId)
                .addParam("g_menuid", "driving").send();
    }

    public static void reportWakeSceneError(int errorcode) {
        EventTracker.Event event = EventTracker.newEvent("tech_map_assistant_wakescene_error");
        event.addParam("errorcode", errorcode).send();
    }

    /**
     * userId is sent as passenger_id and orderId as tripid.
     */
    public static void trackChangeDestination(String userId, String orderId, String poiType, String addType) {
        EventTracker.Event event = EventTracker.newEvent("pub_navi_voiceassistant_changedestination_en");
        event.addParam("passenger_id", userId).addParam("tripid", orderId).addParam("poi_type", poiType)
                .addParam("action_type", addType).send();
    }

    /**
     * All four guide methods send name as user_id and pageId as text, and fix page_id to navi or
     * homepage. Show events use the pub_-prefixed name; click events do not.
     */
    public static void trackGuideShow(double lon, double lat, String name, String pageId) {
        EventTracker.Event event = EventTracker.newEvent("pub_driver_navi_hmi_didi_assistant_guide_sw");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).addParam("text", pageId).addParam("page_id", "navi").send();
    }

    public static void trackGuideClick(double lon, double lat, String name, String pageId) {
        EventTracker.Event event = EventTracker.newEvent("driver_navi_hmi_didi_assistant_guide_ck");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).addParam("text", pageId).addParam("page_id", "navi").send();
    }

    public static void trackGuideClickHome(double lon, double lat, String name, String pageId) {
        EventTracker.Event event = EventTracker.newEvent("driver_navi_hmi_didi_assistant_guide_ck");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).addParam("text", pageId).addParam("page_id", "homepage").send();
    }

    public static void trackGuideShowHome(double lon, double lat, String name, String pageId) {
        EventTracker.Event event = EventTracker.newEvent("pub_driver_navi_hmi_didi_assistant_guide_sw");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).addParam("text", pageId).addParam("page_id", "homepage").send();
    }

    /**
     * The three popup methods send only location and user_id and differ just in event name.
     */
    public static void trackPopupShow(double lon, double lat, String name) {
        EventTracker.Event event = EventTracker.newEvent("pub_driver_navi_hmi_didi_assistant_popup_sw");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).send();
    }

    public static void trackPopupClick(double lon, double lat, String name) {
        EventTracker.Event event = EventTracker.newEvent("pub_driver_navi_hmi_didi_assistant_popup_ck");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).send();
    }

    public static void trackPopupEx(double lon, double lat, String name) {
        EventTracker.Event event = EventTracker.newEvent("pub_driver_navi_hmi_didi_assistant_popup_ex");
        event.addParam("location", formatLatLng(lon, lat)).addParam("user_id", name).send();
    }

    public static void trackOutwayClick() {
        EventTracker.Event event = EventTracker.newEvent("pub_navi_hmi_didi_assistant_outway_bt");
        event.send();
    }

    /**
     * url is sent under name and code under type.
     */
    public static void reportHttpFail(String url, int code) {
        EventTracker.Event event = EventTracker.newEvent("tech_map_http_res_fail");
        event.addParam("name", url).addParam("type", code).send();
    }

}
