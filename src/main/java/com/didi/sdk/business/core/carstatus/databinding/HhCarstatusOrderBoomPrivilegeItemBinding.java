/*
 * Inflates the privilege item layout and looks up its title, content and tag-flow views once, so
 * callers read the fields instead of calling findViewById again.
 */
package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.business.core.carstatus.intercept.widget.TagFlowLayout;

/**
 * The views of layout hh_carstatus_order_boom_privilege_item, in the form view binding gives them.
 */
public final class HhCarstatusOrderBoomPrivilegeItemBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TagFlowLayout flowTags;

    /**
     * Only inflate builds a binding, after the root view exists.
     */
    private HhCarstatusOrderBoomPrivilegeItemBinding(View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        flowTags = rootView.findViewById(R.id.flow_tags);
    }

    public View getRoot() {
        return rootView;
    }

    public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                   boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards returns the item's
        // own root rather than the parent, which the binding needs; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HhCarstatusOrderBoomPrivilegeItemBinding(root);
    }
}
