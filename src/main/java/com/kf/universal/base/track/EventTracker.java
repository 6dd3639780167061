/*
 * Sends an analytics event through OmegaSDK, adding the current order's business id, order id,
 * status, car level and source whenever pay parameters are held.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据埋点
 */
public class EventTracker {

    public static void trackEvent(String key) {
        trackEvent(key, null);
    }

    public static void trackEvent(String key, Map<String, Object> map) {
        UniversalPayParams params = PayParamsHolder.instance.getPayParams();
        if (params != null) {
            // The caller's map is modified in place, and these five keys overwrite any values it
            // already had.
            if (map == null) {
                map =  new HashMap<>();
            }
            map.put(TrackKeys.ParamKeys.BUSINESS_ID, params.bid);
            map.put(TrackKeys.ParamKeys.ORDER_ID, params.oid);
            map.put(TrackKeys.ParamKeys.ORDER_STATUS, params.orderStatus);
            map.put(TrackKeys.ParamKeys.CARLEVEL, params.carLevel);
            // Prepaid orders report source 1; otherwise params.source is sent, so isPrepay false
            // with source 3 sends 3.
            map.put(TrackKeys.ParamKeys.SOURCE, params.isPrepay ? 1 : params.source);
        }
        OmegaSDK.trackEvent(key, map);
    }
}
