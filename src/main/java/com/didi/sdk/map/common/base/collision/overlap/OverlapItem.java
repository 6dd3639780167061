/*
 * Tests pairs of wrapped boxes for overlap, reading each box's position and size on every call
 * instead of caching them. overlaps and collidesWith treat X and Y as box centers and report a hit
 * only when the gap is negative on both axes. The padded test measures the horizontal gap using
 * the width of whichever box lies further left. compareTo orders items by X alone.
 */
package com.didi.sdk.map.common.base.collision.overlap;

/**
 * Wraps an {@link OverlapBox} and tests it for overlap with other items.
 */
public class OverlapItem implements Comparable {
    private OverlapBox box = null;
    public OverlapItem next = null;
    public boolean selected = false;

    public OverlapItem(OverlapBox box) {
        this.box = box;
    }

    public OverlapBox getBox() {
        return box;
    }

    @Override
    public int compareTo(Object other) {
        // The cast means any argument that is not an OverlapItem throws ClassCastException.
        return compareByX((OverlapItem) other);
    }

    public boolean overlaps(OverlapItem other) {
        OverlapBox otherBox = other.getBox();

        double x1 = this.getX(box),
                y1 = this.getY(box),
                x2 = this.getX(otherBox),
                y2 = this.getY(otherBox);

        // Each axis value is the center distance minus half the summed sizes: x1=0, x2=8 with
        // widths 10 and 6 gives 8-8=0, which is not a hit, because edges that only touch do not
        // count.
        double o1 = (Math.abs(x1 - x2) - (otherBox.getWidth() + box.getWidth()) / 2);
        double o2 = (Math.abs(y1 - y2) - (otherBox.getHeight() + box.getHeight()) / 2);

        if (o1 < 0 && o2 < 0) {
            return true;
        }

        // Repeat the horizontal test with the other box shifted left by this box's width
        o1 = (Math.abs(x1 - (x2 - box.getWidth())) - (otherBox.getWidth() + box.getWidth()) / 2);

        // With the numbers above, the shifted test gives |0-(8-10)|-8 = -6. The vertical value o2
        // is reused unchanged.
        if (o1 < 0 && o2 < 0) {
            return true;
        }

        return false;
    }

    public boolean collidesWith(OverlapItem other) {
        OverlapBox otherBox = other.getBox();
        double x1 = this.getX(box),
                y1 = this.getY(box),
                x2 = this.getX(otherBox),
                y2 = this.getY(otherBox);

        // This is the same test as the first half of overlaps without the shifted retry, so it can
        // return false where overlaps returns true.
        double o1 = (Math.abs(x1 - x2) - (otherBox.getWidth() + box.getWidth()) / 2);
        double o2 = (Math.abs(y1 - y2) - (otherBox.getHeight() + box.getHeight()) / 2);

        if (o1 < 0 && o2 < 0) {
            return true;
        }

        return false;
    }

    private double getX(OverlapBox otherBox) {
        return otherBox.getX();
    }

    private double getY(OverlapBox otherBox) {
        return otherBox.getY();
    }

    public int compareByX(OverlapItem other) {
        OverlapBox otherBox = other.getBox();
        double x1 = this.getX(box);
        double x2 = this.getX(otherBox);
        // Equal X values return 0, and Y is never consulted.
        if (x1 < x2)
            return -1;
        else if (x1 > x2) {
            return 1;
        }
        return 0;
    }

    /**
     * Intersection test with padding
     */
    public boolean overlapsWithPadding(OverlapItem other, double padding) {
        OverlapBox otherBox = other.getBox();
        double ax = this.getX(box);
        double ay = this.getY(box);
        double height = box.getHeight();
        double bx = this.getX(otherBox);
        double by = this.getY(otherBox);
        double xGap;
        double otherHeight = otherBox.getHeight();
        // The left box's width is subtracted: ax=0, bx=12 and this width 10 give xGap 2, and
        // padding 1 then leaves o1=0, which is not a hit.
        if (ax < bx) {
            xGap = Math.abs(ax - bx) - box.getWidth();
        } else {
            xGap = Math.abs(ax - bx) - otherBox.getWidth();
        }
        double o1 = xGap - padding * 2;
        // The vertical gap uses center distance like overlaps, and both axes subtract twice the
        // padding.
        double o2 = Math.abs(ay - by) - (height + otherHeight) / 2 - padding * 2;
        if (o1 < 0 && o2 < 0) {
            return true;
        }

        return false;
    }
}
