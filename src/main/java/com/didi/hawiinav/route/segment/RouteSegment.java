package com.didi.hawiinav.route.segment;

import com.didi.hawiinav.core.model.car.RouteDetail;
import com.didi.hawiinav.core.model.car.RouteEvent;
import com.didi.hawiinav.core.model.car.RouteNode;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Segment model. Equality covers the scalar fields, key and text fields, name, subSegments and
 * otherSegments; nodes, sideSegments, events, road lists, label, startOffset, index, enabled, tag
 * and detail are ignored.
 */
public class RouteSegment extends RouteBase {

    /**
     * Toll codes. setTollType derives tollText from them.
     */
    public static final int TOLL_FULL = 1;
    public static final int TOLL_PARTIAL = 2;
    public static final int TOLL_NONE = 0;

    public static final String TURN_EXIT_ROUNDABOUT = "出环岛";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String TURN_ENTER_MAIN_ROAD = "进入主路";
    public static final String TURN_START = "起点";
    public static final String TURN_LEFT_U_TURN = "左转调头";
    public static final String TURN_STRAIGHT = "直行";
    public static final String TURN_EXIT_MAIN_ROAD = "出主路";
    public static final String TURN_KEEP_RIGHT = "靠右";
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_SLIGHT_LEFT = "偏左转";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_AHEAD_RIGHT = "向右前方行驶";
    public static final String TURN_AHEAD_LEFT = "向左前方行驶";
    public static final String TURN_BEHIND_RIGHT = "向右后方行驶";
    public static final String TURN_KEEP_LEFT = "靠左";
    public static final String TURN_LEFT_FORK = "进入左岔路";
    public static final String TURN_WAYPOINT = "途经点";
    public static final String TURN_ENTER_ROUNDABOUT = "进入环岛";
    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String TURN_SLIGHT_RIGHT = "偏右转";
    public static final String TURN_ENTER_SIDE_ROAD = "进入辅路";
    public static final String TURN_END = "终点";
    public static final String TURN_BEHIND_LEFT = "向左后方行驶";
    public static final String TURN_RIGHT_FORK = "进入右岔路";
    public static final String TURN_MIDDLE_FORK = "进入中间岔路";
    /**
     * These defaults match setTollType(TOLL_NONE). Assigning tollType directly leaves tollText
     * unchanged.
     */
    public int tollType = TOLL_NONE;
    public String tollText = "";
    public String signText = "";
    public String label;
    public int startOffset;
    public int limit;
    public ArrayList<RouteNode> nodes;
    public ArrayList<SegmentItem> otherSegments;
    public ArrayList<SegmentItem> subSegments;
    public ArrayList<SegmentItem> sideSegments;
    public int index;
    public boolean enabled = false;
    public String description = "";
    public String roadType = "";

    public ArrayList<com.didi.hawiinav.core.model.car.RoadInfo> entryRoads;
    public ArrayList<com.didi.hawiinav.core.model.car.RoadInfo> exitRoads;
    public String key = "";
    private RouteDetail detail;
    public ArrayList<RouteEvent> events;
    public String tag;

    @Override
    public void readFields(DataInputStream dataInputStream) throws Exception {
    }

    public void readExtra(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public void writeFields(DataOutputStream dataOutputStream) throws Exception {

    }

    @Override
    public boolean equals(Object o) {
        // A null or a non-RouteSegment argument is judged by the superclass comparison.
        if (o == null || !(o instanceof RouteSegment)) {
            return super.equals(o);
        }
        RouteSegment mainSegment = (RouteSegment) o;
        // Cheap scalar checks run before the list walks so mismatches exit early.
        if (mainSegment.tollType != tollType) {
            return false;
        }
        if (mainSegment.limit != limit) {
            return false;
        }
        if (mainSegment.sequence != sequence) {
            return false;
        }
        // The argument's key, signText, roadType and description must be non-null. Their defaults
        // are empty strings.
        if (!mainSegment.key.equals(key)) {
            return false;
        }
        if (!mainSegment.signText.equals(signText)) {
            return false;
        }
        if (!mainSegment.roadType.equals(roadType)) {
            return false;
        }
        if (!mainSegment.description.equals(description)) {
            return false;
        }
        if (!mainSegment.name.equals(name)) {
            return false;
        }

        // A list is compared only when both sides are non-null. A null list against any list, even
        // a non-empty one, passes this step.
        if (mainSegment.subSegments != null && subSegments != null) {
            if (mainSegment.subSegments.size() != subSegments.size()) {
                return false;
            }
            // Items are matched by position. Two nulls match; one null or differing keys fails.
            // With equal keys the result rests on SegmentItem.equals.
            for (int i = 0; i < mainSegment.subSegments.size(); i++) {
                SegmentItem mainTarget = mainSegment.subSegments.get(i);
                SegmentItem segmentTarget = subSegments.get(i);
                if (mainTarget == null && segmentTarget == null) {
                    continue;
                }
                if (mainTarget != null && segmentTarget != null) {
                    if (mainTarget.key.equals(segmentTarget.key)) {
                        if (!mainTarget.equals(segmentTarget)) {
                            return false;
                        }
                        continue;
                    }
                }
                return false;
            }
        }
        // The same rules as subSegments apply. Reordered items count as unequal.
        if (mainSegment.otherSegments != null && otherSegments != null) {
            if (mainSegment.otherSegments.size() != otherSegments.size()) {
                return false;
            }
            for (int i = 0; i < mainSegment.otherSegments.size(); i++) {
                SegmentItem mainTarget = mainSegment.otherSegments.get(i);
                SegmentItem otherSegment = otherSegments.get(i);
                if (mainTarget == null && otherSegment == null) {
                    continue;
                }
                if (mainTarget != null && otherSegment != null) {
                    if (mainTarget.key.equals(otherSegment.key)) {
                        if (!mainTarget.equals(otherSegment)) {
                            return false;
                        }
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Codes other than 1 or 2 clear tollText but are still stored as given, e.g. 5.
     */
    public void setTollType(int tollType) {
        this.tollType = tollType;

        if (tollType == TOLL_FULL) {
            this.tollText = "全路段收费";
        } else if (tollType == TOLL_PARTIAL) {
            this.tollText = "部分路段收费";
        } else {
            this.tollText = "";
        }
    }

    /**
     * Reachable only through these accessors; equality ignores it.
     */
    public void setDetail(RouteDetail detail) {
        this.detail = detail;
    }

    public RouteDetail getDetail() {
        return detail;
    }
}
