package com.didi.sdk.map.common.base.collision.overlap;

/**
 * Rectangular box used in overlap tests
 */
public interface OverlapBox extends Comparable<OverlapBox> {
    /**
     * Values taken by setState and returned by getState. Boxes are also Comparable with each
     * other, and each implementation sets that ordering.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * Returns the X coordinate of the box
     */
    public double getX();

    /**
     * Returns the Y coordinate of the box
     */
    public double getY();

    /**
     * Returns width of the rectangular bounding box
     */
    public float getWidth();

    /**
     * Returns height of the rectangular bounding box
     */
    public float getHeight();

    /**
     * Set the layer for the box
     */
    public void setLayer(int layerid);

    /**
     * Set state of the box (STATE_IDLE or STATE_ACTIVE)
     */
    public void setState(int state);

    /**
     * Get state of the box (STATE_IDLE or STATE_ACTIVE)
     */
    public int getState();

    /**
     * Reset state of the box
     */
    public void reset();
}
