package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.SearchRecordModel;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.poibase.PoiSelectParam;

import java.util.Collections;

/**
 * Search records on the POI selection page: turns keeping them on or off, and clears the list.
 * The switch answer is handled by SearchRecordPresenter$7, so this class must not hold seven
 * anonymous classes (javac would name the seventh the same).
 */
public class SearchRecordPresenter {
    final Context context;
    final SearchRecordView view;
    private final SearchRecordModel model;

    public SearchRecordPresenter(Context context, SearchRecordView view) {
        this.context = context;
        this.view = view;
        model = new SearchRecordModel(context);
    }

    public void setSearchRecordSwitch(PoiSelectParam param, boolean enabled, SearchRecordSwitchView switchView) {
        view.showProgressDialog(true);
        model.setSearchRecordSwitch(param, enabled, new SearchRecordPresenter$7(this, enabled, param, switchView));
    }

    public void clearPoi(PoiSelectParam param) {
        view.showSearchRecords(Collections.emptyList());
    }
}
