/*
 * A NumberPicker made to show a list of text labels picked by index. It also tells its value
 * listener when code moves the pick. The plain NumberPicker only notifies on user scrolls, so this
 * subclass keeps its own copy of the listener and calls it from setPickedIndex. Callers fill it
 * with setItems, then read or move the pick by index.
 */
package com.didi.sdk.view.picker;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * One wheel column of a picker: it shows a list of labels and the index picked among them.
 */
public class PickerWheel extends NumberPicker {
    private OnValueChangeListener listener;

    public PickerWheel(Context context) {
        super(context);
        // Keeps the inner text field from taking focus, so tapping the wheel scrolls it and does
        // not open a keyboard to edit the label.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        // Kept because NumberPicker offers no getter for its listener, and setPickedIndex needs it
        // to report changes made by code.
        this.listener = listener;
        super.setOnValueChangedListener(listener);
    }

    /** Shows these labels, the first one picked. */
    void setItems(String[] labels) {
        // Clears the old labels first, so they are never indexed against the new range while min
        // and max change.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets range 0..0. For three labels the range is 0..2.
        setMaxValue(Math.max(0, labels.length - 1));
        // With no labels, a single blank label fills the one slot, so the wheel shows nothing and
        // not a bare number.
        setDisplayedValues(labels.length == 0 ? new String[] {""} : labels);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    /** Picks the item at this index (kept within the list), as a turn of the wheel does. */
    public void setPickedIndex(int index) {
        // For example, old pick 1 and setPickedIndex(5) on three items: the value stays in range
        // at 2 and the listener gets (1, 2). A call that leaves the value unchanged reports
        // nothing.
        int old = getValue();
        setValue(index);
        if (listener != null && old != getValue()) {
            listener.onValueChange(this, old, getValue());
        }
    }

    public int getPickedIndex() {
        return getValue();
    }
}
