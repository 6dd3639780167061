// Stand-in for the cross-platform tracking SDK: reports the start and end of an engine phase to
// the analytics SDK (OmegaSDK), with its config's engine and module, and the time in between.
package com.didi.crossplatform.track;

import android.os.SystemClock;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PTracker {
    public static final String START_EVENT = "tech_cross_engine_start";
    public static final String END_EVENT = "tech_cross_engine_end";

    private final TrackConfig config;
    private final Map<EngineItem.CommonIndicator, Long> starts = new ConcurrentHashMap<>();

    public PTracker(TrackConfig config) {
        this.config = config;
    }

    public void trackStart(EngineItem.CommonIndicator indicator, HashMap<String, Object> extra) {
        starts.put(indicator, SystemClock.elapsedRealtime());
        OmegaSDK.trackEvent(START_EVENT, attrs(indicator, extra));
    }

    /** The end of a phase; time_cost (ms) is there when this tracker saw its start. */
    public void trackEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg,
                         int errorCode, HashMap<String, Object> extra) {
        Map<String, Object> attrs = attrs(indicator, extra);
        attrs.put("success", success);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        Long start = starts.remove(indicator);
        if (start != null) {
            attrs.put("time_cost", SystemClock.elapsedRealtime() - start);
        }
        OmegaSDK.trackEvent(END_EVENT, attrs);
    }

    private Map<String, Object> attrs(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("engine_name", config.engineName);
        attrs.put("engine_version", config.engineVersion);
        attrs.put("module_name", config.moduleName);
        attrs.put("module_version", config.moduleVersion);
        attrs.put("resource", config.resource);
        attrs.put("indicator", indicator.name);
        if (extra != null) {
            attrs.putAll(extra);
        }
        return attrs;
    }
}
