/*
 * Field names match the JSON keys so Gson fills them by reflection; any level may be null when the
 * server leaves it out.
 */
package com.didi.sdk.business.core.modesettings.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

/** The listen-mode config: {"errno": 0, "data": {"modes": [{"name": "...", "selected": true}]}}. */
public class ListenModeResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public List<Mode> modes;
    }

    public static class Mode {
        public String name;
        /**
         * A mode without the selected key reads as false.
         */
        public boolean selected;
    }
}
