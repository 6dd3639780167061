/*
 * Drives the search-record list page through a SearchRecordView. Switching shows a progress
 * dialog, sends the request and hands a SearchRecordSwitchCallback the requested state, the param
 * and the switch. The callback closes the dialog and then either reverts the switch with a failure
 * toast or, on errno 0, reloads the list through showPoiList.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.SearchRecordModel;
import com.sdk.address.address.model.SearchRecords;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.address.util.AddressUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;
import java.util.Collections;

/**
 * The search-record list page: turns keeping records on or off, and loads the list.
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
        // The callback keeps enabled so it can name the attempted direction and revert the switch:
        // a request with enabled true that fails leaves the switch off and shows the open-failure
        // toast.
        model.setSearchRecordSwitch(param, enabled, new SearchRecordSwitchCallback(this, enabled, param, switchView));
    }

    /** Loads the user's records and shows them; on a failure the list stays as it is. */
    public void showPoiList(PoiSelectParam param) {
        model.fetchSearchRecords(param, new RpcCallback<SearchRecords>() {
            @Override
            public void onSuccess(SearchRecords response) {
                // A null record list is shown as an empty one, so the view always gets a list.
                view.showSearchRecords(response.records == null ? Collections.emptyList() : response.records);
            }

            @Override
            public void onFailure(IOException e) {
                // The failure is only logged; no progress dialog needs closing, since showPoiList
                // opens none.
                AddressUtils.logError("SearchRecordBatchPresenter", "records not loaded: " + e);
            }
        });
    }

    /**
     * Handles the result of turning search records on or off. enabled holds the state that was
     * requested.
     */
    private static final class SearchRecordSwitchCallback implements HttpCallback<HttpResultBase> {

        /**
         * Keeps everything the result needs, since the result arrives after the
         * setSearchRecordSwitch call that made this callback has returned.
         */
        SearchRecordSwitchCallback(final SearchRecordBatchPresenter presenter, final boolean enabled, final PoiSelectParam param, final SearchRecordSwitchView switchView) {
            this.presenter = presenter;
            this.enabled = enabled;
            this.param = param;
            this.switchView = switchView;
        }

        final SearchRecordBatchPresenter presenter;

        final boolean enabled;

        final PoiSelectParam param;

        final SearchRecordSwitchView switchView;

        @Override public void onSuccess(HttpResultBase response) {
            // Closing the dialog first on both callbacks means the dialog that
            // setSearchRecordSwitch opened never stays up.
            presenter.view.dismissProgressDialog();
            // A null response or a nonzero errno counts as failure. The toast names the attempted
            // direction and the switch is reset to !enabled.
            if (response == null || response.errno != 0) {
                if (enabled) {
                    ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
                } else {
                    ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
                }
                switchView.setSwitchBtn(!enabled);
                return;
            }

            // Only enabling shows a success toast. Both directions then reload the list through
            // showPoiList.
            if (enabled) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_success);
            }
            presenter.showPoiList(param);
        }

        @Override public void onFailure(IOException ex) {
            presenter.view.dismissProgressDialog();
            // A transport failure is handled like a refused answer: the switch goes back to
            // !enabled, the failure toast for that direction shows, and the list is not reloaded.
            switchView.setSwitchBtn(!enabled);
            if (enabled) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
            }
        }
    }
}
