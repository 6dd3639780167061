/*
 * Wraps a platform Switch, labelled from a string resource, in a frame so that presenters can set
 * it on or off from code. Both constructors build the same switch; the attribute set reaches only
 * the frame.
 */
package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Switch;

import com.sdk.address.R;

/**
 * The "keep search records" switch of the search pages.
 */
public class SearchRecordSwitchView extends FrameLayout {
    private final Switch switchBtn;

    public SearchRecordSwitchView(Context context) {
        this(context, null);
    }

    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchBtn = new Switch(context);
        switchBtn.setText(R.string.search_record_switch);
        addView(switchBtn);
    }

    /** Shows the switch on or off. */
    public void setSwitchBtn(boolean on) {
        switchBtn.setChecked(on);
    }
}
