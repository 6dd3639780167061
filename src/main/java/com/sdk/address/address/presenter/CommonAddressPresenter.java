/*
 * Declares the calls that load common addresses remotely or locally, delete one by tag, and set
 * the home/company switch.
 */
package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;

public interface CommonAddressPresenter {
    void loadAddresses(AddressParam param);

    void loadLocalAddresses(AddressParam param);

    void deleteAddress(AddressParam param, String tagName);

    void setHomeCompanyEnabled(AddressParam param, boolean enabled);
}
