/*
 * Drives search records on the POI selection page through a SearchRecordView. Switching shows a
 * progress dialog and sends the request. Its SearchRecordSwitchCallback closes the dialog, then
 * either reverts the switch with a failure toast or, on errno 0, empties the shown list through
 * clearPoi instead of fetching it again. It uses the same toasts and the same revert rule as
 * SearchRecordBatchPresenter.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.SearchRecordModel;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;
import java.util.Collections;

/**
 * Search records on the POI selection page: turns keeping them on or off, and clears the list.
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
        // enabled is captured so the callback can pick the toast and revert the switch; a request
        // with enabled false that succeeds shows no toast but still clears the list.
        model.setSearchRecordSwitch(param, enabled, new SearchRecordSwitchCallback(this, enabled, param, switchView));
    }

    public void clearPoi(PoiSelectParam param) {
        // Empties the shown list locally, without sending any request.
        view.showSearchRecords(Collections.emptyList());
    }

    /**
     * Handles the search record switch result. enabled is the requested state, and switchView is reset
     * when the request fails.
     */
    private static final class SearchRecordSwitchCallback implements HttpCallback<HttpResultBase> {

        /**
         * Keeps the presenter, the requested state, the param and the switch, since the result
         * arrives after setSearchRecordSwitch has returned.
         */
        SearchRecordSwitchCallback(final SearchRecordPresenter presenter, final boolean enabled, final PoiSelectParam param, final SearchRecordSwitchView switchView) {
            this.presenter = presenter;
            this.enabled = enabled;
            this.param = param;
            this.switchView = switchView;
        }

        final SearchRecordPresenter presenter;

        final boolean enabled;

        final PoiSelectParam param;

        final SearchRecordSwitchView switchView;

        @Override public void onSuccess(HttpResultBase response) {
            presenter.view.dismissProgressDialog();
            // A null response is treated like a nonzero errno, so the switch flips back to !enabled.
            if (response == null || response.errno != 0) {
                if (enabled) {
                    ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
                } else {
                    ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
                }
                switchView.setSwitchBtn(!enabled);
                return;
            }

            // Only a successful enable gets a success toast.
            if (enabled) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_success);
            }

            // On success the list is cleared in both directions rather than reloaded.
            presenter.clearPoi(param);
        }

        @Override public void onFailure(IOException ex) {
            presenter.view.dismissProgressDialog();
            // A transport failure reverts the switch before the toast, the same as the errno
            // branch, and leaves the list alone.
            switchView.setSwitchBtn(!enabled);
            if (enabled) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
            }
        }
    }
}
