/*
 * Lets a presenter switch the common-address page between its empty and content states, show the
 * address list and the home/company switch, report errors and hold a progress dialog.
 */
package com.sdk.address.address.view;

import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.List;

/**
 * The common-address page, as its presenter drives it.
 */
public interface CommonAddressView {
    void showEmptyView();

    void showContentView();

    void setHomeCompanySwitch(boolean enabled);

    /** addresses may be null: nothing to show. */
    void showAddresses(List<RpcCommonPoi> addresses);

    void showToastError(String message);

    String getString(int resId);

    void showProgressDialog(boolean cancelable);

    void dismissProgressDialog();
}
