/*
 * Holds one route segment's toll, sign, road-type, description, key and limit values, together
 * with nested segment lists, entry and exit roads, events and a detail object. equals gives value
 * comparison over a subset of these: the scalar and string fields, the inherited sequence and
 * name, then subSegments and otherSegments compared item by item by key. setTollType keeps
 * tollType and its display text in step. The inherited sequence also keys TimedCache entries.
 */
package com.didi.hawiinav.route.segment;

import com.didi.hawiinav.core.model.car.RoadInfo;
import com.didi.hawiinav.core.model.car.RouteDetail;
import com.didi.hawiinav.core.model.car.RouteEvent;
import com.didi.hawiinav.core.model.car.RouteNode;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteSegment extends RouteBase {

    /**
     * Toll codes. setTollType gives TOLL_FULL and TOLL_PARTIAL a fixed label, and any other value,
     * TOLL_NONE included, an empty label.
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
     * Assigning tollType directly skips setTollType and leaves tollText unchanged, so equals,
     * which reads only tollType, can pass while the labels differ.
     */
    public int tollType = TOLL_NONE;
    public String tollText = "";
    /**
     * signText, description, roadType and key start as empty strings. equals calls equals on the
     * other segment's copies without a null check, so segments passed to it need these set.
     */
    public String signText = "";
    public String label;
    public int startOffset;
    public int limit;
    /**
     * nodes, sideSegments, entryRoads, exitRoads, events, index, enabled, startOffset, label and
     * tag are not read by equals, so two segments that differ only in these compare equal.
     */
    public ArrayList<RouteNode> nodes;
    public ArrayList<SegmentItem> otherSegments;
    public ArrayList<SegmentItem> subSegments;
    public ArrayList<SegmentItem> sideSegments;
    public int index;
    public boolean enabled = false;
    public String description = "";
    public String roadType = "";

    public ArrayList<RoadInfo> entryRoads;
    public ArrayList<RoadInfo> exitRoads;
    public String key = "";
    /**
     * Reached only through setDetail and getDetail, which store and return the same reference.
     * equals does not compare it.
     */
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
        // Any argument that is not a RouteSegment, null included, is judged by RouteBase.equals
        // instead.
        if (!(o instanceof RouteSegment)) {
            return super.equals(o);
        }
        RouteSegment other = (RouteSegment) o;
        if (other.tollType != tollType) {
            return false;
        }
        if (other.limit != limit) {
            return false;
        }
        // sequence and name are inherited from RouteBase.
        if (other.sequence != sequence) {
            return false;
        }
        if (!other.key.equals(key)) {
            return false;
        }
        if (!other.signText.equals(signText)) {
            return false;
        }
        if (!other.roadType.equals(roadType)) {
            return false;
        }
        if (!other.description.equals(description)) {
            return false;
        }
        if (!other.name.equals(name)) {
            return false;
        }

        // Each list is compared only when both sides hold one. If either side is null the list is
        // skipped, so null against [x] still counts as equal.
        if (other.subSegments != null && subSegments != null) {
            if (other.subSegments.size() != subSegments.size()) {
                return false;
            }
            // Items are matched by position. For example, [A key "a", null] against [B key "a",
            // null] is equal only if A.equals(B), because the two null slots match.
            for (int i = 0; i < other.subSegments.size(); i++) {
                SegmentItem otherItem = other.subSegments.get(i);
                SegmentItem item = subSegments.get(i);
                if (otherItem == null && item == null) {
                    continue;
                }
                if (otherItem != null && item != null) {
                    // Keys must match before the full item equals runs. Differing keys, or a null
                    // on just one side, fall through to return false.
                    if (otherItem.key.equals(item.key)) {
                        if (!otherItem.equals(item)) {
                            return false;
                        }
                        continue;
                    }
                }
                return false;
            }
        }
        // otherSegments follows the same rule as subSegments.
        if (other.otherSegments != null && otherSegments != null) {
            if (other.otherSegments.size() != otherSegments.size()) {
                return false;
            }
            for (int i = 0; i < other.otherSegments.size(); i++) {
                SegmentItem otherItem = other.otherSegments.get(i);
                SegmentItem item = otherSegments.get(i);
                if (otherItem == null && item == null) {
                    continue;
                }
                if (otherItem != null && item != null) {
                    if (otherItem.key.equals(item.key)) {
                        if (!otherItem.equals(item)) {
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
     * Stores the code and sets tollText to match it, so later reads of tollText reflect the newest
     * call.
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

    public void setDetail(RouteDetail detail) {
        this.detail = detail;
    }

    public RouteDetail getDetail() {
        return detail;
    }
}
