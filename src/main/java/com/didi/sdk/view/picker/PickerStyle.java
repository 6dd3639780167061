/*
 * Plain public fields that the picker reads to paint itself. Nothing here checks or converts the
 * values, so a caller sets pixels and resource ids itself.
 */
package com.didi.sdk.view.picker;

/**
 * The look of a picker: its background drawable (or, without one, a plain colour; 0 keeps the
 * drawable's own) and the radius in px of its top corners.
 */
public class PickerStyle {
    public int backgroundResId;
    public int backgroundColor;
    public int cornerRadius;
}
