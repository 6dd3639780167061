/*
 * Holds one no-park event: a state and flash state, top and bottom text, start, end and icon
 * positions with their index values, text and icon rotations, event, route and link ids, and a
 * force-update flag. Instances come only from the nested Builder because the constructor is
 * private. Callers chain setters, then call build, which copies each builder field into a new
 * event. The event has no setters, so its fields stay as built, and the builder can be changed and
 * built again without touching earlier events. Nothing is validated, so any field left unset keeps
 * its Java default of 0, null or false.
 */
package com.didi.hawiinav.event;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {

    /**
     * The state constants are plain ints, and nothing in this class checks that state or
     * flashState holds one of them.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE_ALT = 1;
    public static final int STATE_TWO_ALT = 2;
    public static final int STATE_THREE_ALT = 3;
    /**
     * STATE_ZERO to STATE_THREE alias the first four constants, so each value from 0 to 3 has two
     * names; for example STATE_TWO and STATE_TWO_ALT both equal 2, and only STATE_FOUR adds a new
     * value.
     */
    public static final int STATE_ZERO = STATE_NONE;
    public static final int STATE_ONE = STATE_ONE_ALT;
    public static final int STATE_TWO = STATE_TWO_ALT;
    public static final int STATE_THREE = STATE_THREE_ALT;
    public static final int STATE_FOUR = 4;

    private int state;
    private int flashState;

    private String topContent;
    private String bottomContent;

    /**
     * build stores the same LatLng objects the builder was given rather than copies, so the event
     * and the builder share them.
     */
    private LatLng startPos;
    private int startCoorIdx;
    private float textRotation;
    private LatLng endPos;
    private int endCoorIdx;
    private float iconRotation;
    private LatLng iconPos;
    private int iconCoorIdx;
    private int eventId;
    /**
     * routeId and linkId are long while eventId is int; each builder setter takes the matching
     * type, so build copies these values without any narrowing.
     */
    private long routeId;
    private long linkId;
    /**
     * Stays false unless setForceUpdate(true) was called before build.
     */
    private boolean forceUpdate;


    /**
     * Private so that Builder.build is the only way to create an event; that method fills every
     * field right after construction.
     */
    private NoParkEvent() {}

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getTextRotation() {
        return textRotation;
    }

    public float getIconRotation() {
        return iconRotation;
    }

    @Override
    public String toString() {
        // Fields are joined with string concatenation, so a null text or position prints as the
        // word null instead of throwing.
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Holds pending values until build. Each setter overwrites one field and returns this so calls
     * can chain, and calling the same setter twice keeps only the last value.
     */
    public static class Builder {
        private int state;
        private int flashState;
        private String topContent;
        private String bottomContent;
        private LatLng startPos;
        private int startCoorIdx;
        private float textRotation;
        private LatLng endPos;
        private int endCoorIdx;
        private float iconRotation;
        private LatLng iconPos;
        private int iconCoorIdx;
        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setTextRotation(float textRotation) {
            this.textRotation = textRotation;
            return this;
        }

        public Builder setIconRotation(float iconRotation) {
            this.iconRotation = iconRotation;
            return this;
        }

        /**
         * The builder keeps its values after this call, so calling build twice gives two separate
         * events with equal fields; for example, after setState(2) both events return 2 from
         * getState.
         */
        public NoParkEvent build() {
            NoParkEvent event = new NoParkEvent();
            event.state = this.state;
            event.topContent = this.topContent;
            event.bottomContent = this.bottomContent;
            event.startPos = this.startPos;
            event.startCoorIdx = this.startCoorIdx;
            event.textRotation = this.textRotation;
            event.endPos = this.endPos;
            event.endCoorIdx = this.endCoorIdx;
            event.iconRotation = this.iconRotation;
            event.iconPos = this.iconPos;
            event.iconCoorIdx = this.iconCoorIdx;
            event.flashState = this.flashState;
            event.eventId = this.eventId;
            event.routeId = this.routeId;
            event.linkId = this.linkId;
            event.forceUpdate = this.forceUpdate;

            return event;
        }
    }
}
