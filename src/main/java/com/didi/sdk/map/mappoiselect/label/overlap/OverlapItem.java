package com.didi.sdk.map.mappoiselect.label.overlap;

/**
 * Wraps a label box for overlap and collision checks.
 *
 */
public class OverlapItem implements Comparable
{
    private LabelBox label = null;
    public OverlapItem other = null;
    public boolean overlapped = false;

    /**
     * Compares this object with the specified object for order (compare by center x)
     */
    @Override
    public int compareTo(Object o)
    {
        // Throws ClassCastException when o is not an OverlapItem.
        return compareByX((OverlapItem) o);
    }

    public OverlapItem(LabelBox label)
    {
        this.label = label;
    }

    /**
     * Returns the label box held by this item
     *
     * @return LabelBox stored in this item
     */
    public LabelBox getLabel()
    {
        return label;
    }

    /**
     * Check overlapping with another item, also with this label shifted left by its width
     *
     * @param item OverlapItem to compare this object to.
     */
    public boolean overlaps(OverlapItem item){
        LabelBox itemLabel = item.getLabel();
        double thisx = this.centerX(this.label);
        double thisy = this.centerY(this.label);

        double itemx = this.centerX(itemLabel);
        double itemy = this.centerY(itemLabel);

        double xdelta = Math.abs(thisx - itemx) - (itemLabel.getWidth() + this.label.getWidth()) / 2.0F;
        double ydelta = Math.abs(thisy - itemy) - (itemLabel.getHeight() + this.label.getHeight()) / 2.0F;

        // Strict less-than means boxes whose edges only touch do not overlap. Example: widths 10
        // and 20, centers 12 apart: 12 - 15 = -3, so they overlap on x.
        boolean overlaps = xdelta < 0 && ydelta < 0;

        if(overlaps) return true;

        // repeat the x check with the other item's center moved left by this label's width
        double xdeltaL = Math.abs(thisx - (itemx - this.label.getWidth())) - (itemLabel.getWidth() + this.label.getWidth()) / 2.0F;

        // The vertical gap is reused unchanged, so the shift affects only the horizontal test.
        if(xdeltaL < 0 && ydelta < 0) return true;

        return false;
    }

    public boolean collidesWith(OverlapItem lblItem){
        LabelBox itemLabel = lblItem.getLabel();
        double thisx = this.centerX(this.label);
        double thisy = this.centerY(this.label);

        double itemx = this.centerX(itemLabel);
        double itemy = this.centerY(itemLabel);

        double xdelta = Math.abs(thisx - itemx) - (itemLabel.getWidth() + this.label.getWidth()) / 2.0F;
        double ydelta = Math.abs(thisy - itemy) - (itemLabel.getHeight() + this.label.getHeight()) / 2.0F;

        // Same test as the unshifted check in overlaps, so edges that only touch do not collide.
        boolean collides = xdelta < 0 && ydelta < 0;
        return collides;
    }

    private double centerX(LabelBox label){
        return label.getCenterX();
    }

    private double centerY(LabelBox label){
        return label.getCenterY();
    }

    public int compareByX(OverlapItem item){
        LabelBox itemLabel = item.getLabel();
        double thisx = this.centerX(this.label);
        double itemx = this.centerX(itemLabel);
        // NaN centers fail both tests and compare as equal.
        if(thisx < itemx){
            return -1;
        } else if(thisx > itemx){
            return 1;
        } else {
            return 0;
        }
    }

    public boolean overlapsWithMargin(OverlapItem item, double pixels){
        LabelBox itemLabel = item.getLabel();
        double thisx = this.centerX(this.label);
        double thisy = this.centerY(this.label);
        double thisWidth = this.label.getWidth();
        double thisHeight = this.label.getHeight();

        double itemx = this.centerX(itemLabel);
        double itemy = this.centerY(itemLabel);
        double itemWidth = itemLabel.getWidth();
        double itemHeight = itemLabel.getHeight();

        // x distance is reduced by the width of whichever label lies further left
        double xdelta = thisx < itemx ?
                (Math.abs(thisx - itemx) - thisWidth) - (pixels * 2) :
                (Math.abs(thisx - itemx) - itemWidth) - (pixels * 2);

        double ydelta = Math.abs(thisy - itemy) - (itemHeight + thisHeight) / 2 - (pixels * 2);

        boolean overlaps = xdelta < 0 && ydelta < 0;
        return overlaps;
    }
}
