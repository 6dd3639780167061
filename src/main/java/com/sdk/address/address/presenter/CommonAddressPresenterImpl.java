/*
 * Turns common-address actions into model calls and pushes each asynchronous result back to the
 * view through RpcCallback handlers. Delete and the switch change show a progress dialog first,
 * and both of their callbacks dismiss it. Load and delete failures pick a network-specific toast
 * when NetworkUtil classes the IOException as a network error. The local load is synchronous.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.address.model.CommonAddressModel;
import com.sdk.address.address.model.CommonAddressModelImpl;
import com.sdk.address.address.view.CommonAddressView;
import com.sdk.address.util.NetworkUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;

public class CommonAddressPresenterImpl implements CommonAddressPresenter {

    private CommonAddressModel model = null;

    private CommonAddressView view;

    /**
     * The presenter builds its own model from the context and school flag, and keeps the given
     * view for all later callbacks.
     */
    public CommonAddressPresenterImpl(Context context, CommonAddressView view, boolean enableSchool) {
        model = new CommonAddressModelImpl(context, enableSchool);
        this.view = view;
    }

    @Override
    public void loadAddresses(AddressParam param) {
        // A null param shows the empty view without calling the model, whereas delete and the
        // switch change return silently.
        if (param == null) {
            view.showEmptyView();
            return;
        }
        model.fetchAddresses(param, new RpcCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon response) {
                view.showContentView();
                // The switch is on only when homeCompanySwitch is exactly 1, so a null response or
                // a value of 0 or 2 turns it off, and a null response gives a null list.
                view.setHomeCompanySwitch(response != null && response.homeCompanySwitch == 1);
                view.showAddresses(response == null ? null : response.commonAddresses);
            }

            @Override
            public void onFailure(IOException e) {
                // The empty view is shown before the toast, whichever of the two messages is
                // chosen.
                view.showEmptyView();
                if (NetworkUtil.isNetworkError(e)) {
                    view.showToastError(view.getString(R.string.poi_one_address_error_net));
                } else {
                    view.showToastError(view.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    @Override
    public void loadLocalAddresses(AddressParam param) {
        // There is no null check here, so param and its getUserInfoCallback must be non-null, and
        // the result comes back synchronously.
        RpcCommon response = model.getLocalAddresses(param.getUserInfoCallback.getUserInfo());
        view.showAddresses(response == null ? null : response.commonAddresses);
    }

    @Override
    public void deleteAddress(AddressParam param, String tagName) {
        if (param == null) {
            return;
        }
        view.showProgressDialog(true);
        model.deleteAddress(param, tagName, new RpcCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon response) {
                view.dismissProgressDialog();
                view.showContentView();
                // After a delete, the list comes from the server response rather than from
                // removing the entry locally.
                view.showAddresses(response == null ? null : response.commonAddresses);
            }

            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialog();
                if (NetworkUtil.isNetworkError(e)) {
                    view.showToastError(view.getString(R.string.poi_one_address_error_net));
                } else {
                    view.showToastError(view.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    @Override
    public void setHomeCompanyEnabled(final AddressParam param, final boolean enabled) {
        if (null == param) {
            return;
        }
        view.showProgressDialog(true);
        model.setHomeCompanySwitch(param, enabled, new RpcCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase response) {
                view.dismissProgressDialog();
                // An errno of 0 means the change was accepted. No answer, or any other value,
                // shows a toast and puts the switch back to !enabled.
                if (null != response && response.errno == 0) {
                    view.setHomeCompanySwitch(enabled);
                } else {
                    view.showToastError(view.getString(R.string.backup_server_home_company_fail));
                    view.setHomeCompanySwitch(!enabled);
                }
            }

            // A transport failure always uses the generic switch message, with no NetworkUtil
            // check as in load and delete.
            @Override
            public void onFailure(IOException e) {
                view.dismissProgressDialog();
                view.showToastError(view.getString(R.string.backup_server_home_company_fail));
                view.setHomeCompanySwitch(!enabled);
            }
        });
    }
}
