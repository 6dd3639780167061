/*
 * Pairs a text with the colour strings a view applies to its text, background, border and
 * underline.
 */
package com.sdk.poibase.model;

/**
 * A text with its colours ("#RRGGBB" strings), such as a transit line's chip.
 */
public class ContentAndColor {
    public String content;
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    public String underLineColor;
}
