/*
 * Declares the POI selection screen's actions, each given a PoiSelectParam: show the list, select,
 * save, rename, remove or clear entries, and set the search-record switch.
 */
package com.sdk.address.address.presenter;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectView {

    void showPoiList(PoiSelectParam param);

    void selectPoi(PoiSelectParam param, RpcPoi poi);

    void savePoi(PoiSelectParam param, RpcPoi poi);

    void updatePoiName(PoiSelectParam param, String tag, boolean isTagEdited);

    void removePoi(PoiSelectParam param, RpcPoi poi);

    void clearPoi(PoiSelectParam param);

    void setSearchRecordSwitch(PoiSelectParam param, boolean open, SearchRecordSwitchView searchRecordSwitchView);
}
