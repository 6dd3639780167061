/*
 * An immutable box given by its centre instead of a corner. Its edges lie half the width and half
 * the height from the centre; for example, centre x 100 with width 40 spans x 80 to 120.
 */
package com.didi.sdk.map.mappoiselect.label.overlap;

/**
 * The screen bounding box of a map label: its centre, width and height in pixels.
 */
public class LabelBox {
    private final double centerX;
    private final double centerY;
    private final double width;
    private final double height;

    public LabelBox(double centerX, double centerY, double width, double height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
