/*
 * Lets presenters hold a progress dialog while records load, then hand the page the search records
 * to list.
 */
package com.sdk.address.address.view;

import com.sdk.poibase.model.RpcPoi;

import java.util.List;

/**
 * The search-record list page, as its presenters drive it.
 */
public interface SearchRecordView {
    void showProgressDialog(boolean cancelable);

    void dismissProgressDialog();

    /** records may be empty: the list is cleared. */
    void showSearchRecords(List<RpcPoi> records);
}
