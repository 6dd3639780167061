/*
 * Builds a bottom-sheet dialog whose content view holds a header slot, a row of equal-width
 * PickerWheel columns and a footer slot. Each column's items come from its IPickerDataInject,
 * which receives the items picked in the columns before it, and a wheel change reloads every
 * column after that wheel. The wheels hold the picked indexes, and columns holds the item lists at
 * the same positions. setPickerData rebuilds the wheels at once when the view already exists; the
 * other setters take effect at the next initView.
 */
package com.didi.sdk.view.picker;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.sdk.tools.widgets.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog of wheel columns, one for each {@link IPickerDataInject}: a column shows what its
 * inject gives for the items picked in the columns before it, and a new pick refreshes the columns
 * after it. The header and footer views go above and below the wheels; {@link #confirmSelection()}
 * hands the picked items and their indexes to {@link #onSelectConfirm}.
 */
public class FreePicker<T> extends BaseDialogFragment {
    private View headerView;
    private View footerView;
    private PickerStyle pickerStyle;
    /**
     * One inject for each column; the array's length sets the number of wheels at the next
     * initView.
     */
    private IPickerDataInject<T>[] dataInjects;
    private View contentView;
    /**
     * Rebuilt by every initView; null until the first one.
     */
    private List<PickerWheel> pickerViews;
    /**
     * The item lists the wheels show, at the same positions as pickerViews. refreshColumns only
     * replaces entries, and only initView changes the list's size.
     */
    private final List<List<T>> columns = new ArrayList<>();

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setPickerStyle(PickerStyle pickerStyle) {
        this.pickerStyle = pickerStyle;
    }

    public void setPickerData(IPickerDataInject<T>[] dataInjects) {
        this.dataInjects = dataInjects;
        // Before onCreateView there is no view to rebuild, and onCreateView calls initView itself.
        if (contentView != null) {
            initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the content view fills the dialog's window.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.hh_picker_layout, container, false);
        initView();
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Done in onStart because the dialog's window exists only after the dialog is created.
            // The window sits at the bottom, full width and as tall as its content, and slides
            // like the keyboard.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /** Puts the header, footer, background and one wheel a column into the content view. */
    public void initView() {
        // The containers are cleared and refilled, and the wheel row is emptied below, so calling
        // initView again leaves no stale views.
        place(headerView, R.id.picker_header);
        place(footerView, R.id.picker_footer);
        applyStyle();
        LinearLayout row = contentView.findViewById(R.id.time_picker);
        row.removeAllViews();
        pickerViews = new ArrayList<>();
        columns.clear();
        int count = dataInjects == null ? 0 : dataInjects.length;
        for (int i = 0; i < count; i++) {
            // A change in column i reloads from i + 1, so the column's own list stays and only the
            // lists after it reload.
            final int next = i + 1;
            PickerWheel wheel = new PickerWheel(contentView.getContext());
            wheel.setOnValueChangedListener((picker, oldIndex, newIndex) -> refreshColumns(next));
            // Zero width with weight 1 shares the row equally; for example, three columns each get
            // a third.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            pickerViews.add(wheel);
            // An empty placeholder for each column, so refreshColumns can set entry i.
            columns.add(Collections.emptyList());
        }
        // Loads every column in order; column 0 is asked with an empty list of picks.
        refreshColumns(0);
    }

    private void place(View view, int containerId) {
        FrameLayout container = contentView.findViewById(containerId);
        container.removeAllViews();
        if (view == null) {
            return;
        }
        // a view kept from an earlier showing still sits in that showing's content view
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    private void applyStyle() {
        if (pickerStyle == null) {
            return;
        }
        // A drawable from resources is mutated first, so the colour and corners set here don't
        // change other users of the same drawable; without a resource, a plain shape is made.
        Drawable background = pickerStyle.backgroundResId != 0
                ? contentView.getContext().getDrawable(pickerStyle.backgroundResId).mutate()
                : new GradientDrawable();
        // Colour and corners apply only to shape drawables; any other kind of drawable is used as
        // it is.
        if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background;
            // A colour of 0 keeps the drawable's own colour.
            if (pickerStyle.backgroundColor != 0) {
                shape.setColor(pickerStyle.backgroundColor);
            }
            float r = pickerStyle.cornerRadius;
            // Radii come in pairs, one pair per corner, clockwise from top-left, so the top
            // corners are rounded by r and the bottom ones stay square.
            shape.setCornerRadii(new float[] {r, r, r, r, 0, 0, 0, 0});
        }
        contentView.setBackground(background);
    }

    /** Reloads the columns from [from] on, each for the items picked before it. */
    private void refreshColumns(int from) {
        // Grows as the loop passes each column, so column i is asked with the picks of columns 0
        // to i - 1; a column with no pick adds nothing.
        List<T> picked = new ArrayList<>();
        for (int i = 0; i < pickerViews.size(); i++) {
            if (i >= from) {
                // The inject gets a copy, so keeping or changing that list doesn't affect the
                // later columns.
                List<T> data = dataInjects[i].getData(new ArrayList<>(picked));
                // A null answer from the inject counts as an empty column.
                columns.set(i, data == null ? Collections.emptyList() : data);
                String[] labels = new String[columns.get(i).size()];
                for (int j = 0; j < labels.length; j++) {
                    // Each label is String.valueOf of its item, so a null item shows as "null".
                    labels[j] = String.valueOf(columns.get(i).get(j));
                }
                pickerViews.get(i).setItems(labels);
            }
            // Runs for every column, refreshed or not, so a later column sees the picks of the
            // unchanged columns before it.
            T item = pickedItem(i);
            if (item != null) {
                picked.add(item);
            }
        }
    }

    private T pickedItem(int column) {
        List<T> data = columns.get(column);
        int index = pickerViews.get(column).getPickedIndex();
        // An index at or past the list's size, such as index 0 of an empty column, gives null
        // instead of an exception.
        return index < data.size() ? data.get(index) : null;
    }

    public View getContentView() {
        return contentView;
    }

    /** The wheels, one a column; null before the dialog's view is made. */
    public List<PickerWheel> getPickerViews() {
        return pickerViews;
    }

    public int[] getSelectedIndexes() {
        // Before the view exists, this gives an empty array.
        int count = pickerViews == null ? 0 : pickerViews.size();
        int[] indexes = new int[count];
        for (int i = 0; i < count; i++) {
            indexes[i] = pickerViews.get(i).getPickedIndex();
        }
        return indexes;
    }

    /** Hands the picked item of each column (those with one) and the picked indexes on. */
    public void confirmSelection() {
        int[] indexes = getSelectedIndexes();
        List<T> items = new ArrayList<>();
        // Columns without a pick add no item, so positions in the item list can differ from
        // positions in the index array; for example, picks only in columns 0 and 2 of three give
        // two items but three indexes.
        for (int i = 0; i < indexes.length; i++) {
            T item = pickedItem(i);
            if (item != null) {
                items.add(item);
            }
        }
        onSelectConfirm(items, indexes);
    }

    /** What a confirmed pick does; nothing unless a subclass says. */
    public void onSelectConfirm(List<T> list, int[] columnIndex) {
    }
}
