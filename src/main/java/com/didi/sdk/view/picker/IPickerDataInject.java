/*
 * Supplies the items of one picker column from the picks made in the columns to its left. A picker
 * asks each column in turn, handing it the picks so far, so a change in one column can change the
 * lists of the columns after it.
 */
package com.didi.sdk.view.picker;

import java.util.List;

/**
 * The data of one picker column: given the items picked in the columns before it (empty for the
 * first), the items this column shows.
 */
public interface IPickerDataInject<T> {
    List<T> getData(List<T> pickedBefore);
}
