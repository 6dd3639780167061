package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.SearchRecordModel;
import com.sdk.address.address.model.SearchRecords;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.address.util.AddressUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.RpcCallback;

import java.io.IOException;
import java.util.Collections;

/**
 * The search-record list page: turns keeping records on or off, and loads the list. The switch
 * answer is handled by SearchRecordBatchPresenter$2, so this class must hold one anonymous class
 * at most (javac would name a second one the same).
 */
public class SearchRecordBatchPresenter {
    final Context context;
    final SearchRecordView view;
    private final SearchRecordModel model;

    public SearchRecordBatchPresenter(Context context, SearchRecordView view) {
        this.context = context;
        this.view = view;
        model = new SearchRecordModel(context);
    }

    public void setSearchRecordSwitch(PoiSelectParam param, boolean enabled, SearchRecordSwitchView switchView) {
        view.showProgressDialog(true);
        model.setSearchRecordSwitch(param, enabled, new SearchRecordBatchPresenter$2(this, enabled, param, switchView));
    }

    /** Loads the user's records and shows them; on a failure the list stays as it is. */
    public void showPoiList(PoiSelectParam param) {
        model.fetchSearchRecords(param, new RpcCallback<SearchRecords>() {
            @Override
            public void onSuccess(SearchRecords response) {
                view.showSearchRecords(response.records == null ? Collections.emptyList() : response.records);
            }

            @Override
            public void onFailure(IOException e) {
                AddressUtils.logError("SearchRecordBatchPresenter", "records not loaded: " + e);
            }
        });
    }
}
