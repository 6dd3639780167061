/*
 * Identifies a sub-segment by its key alone: equals and hashCode both use only key, and two null
 * keys count as equal.
 */
package com.didi.hawiinav.route.segment;

/**
 * A sub-segment of a route segment, known by its key.
 */
public class SegmentItem {
    public String key = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a plain SegmentItem with the same key.
        if (!(o instanceof SegmentItem)) return false;
        String k = ((SegmentItem) o).key;
        return key == null ? k == null : key.equals(k);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
