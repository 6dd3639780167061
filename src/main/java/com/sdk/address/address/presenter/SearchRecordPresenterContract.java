/*
 * Declares search-record operations, mostly taking an AddressParam: save, remove, select, update,
 * rename, clear and load records, plus a record limit, an upload and an on/off switch.
 */
package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

public interface SearchRecordPresenterContract {
    /**
     * 添加一个搜索记录
     */
    void saveSearchRecord(AddressParam param, RpcPoi poi);

    /**
     * 移除一个搜索记录
     */
    void removeSearchRecord(AddressParam param, RpcPoi poi);

    /**
     * 加载搜索记录列表
     */
    void loadSearchRecords(AddressParam param);

    void selectSearchRecord(AddressParam param, RpcPoi poi);

    void updateSearchRecord(AddressParam param, RpcPoi poi);

    void setRecordLimit(int count);

    /**
     * Only this call takes a callback, so its HttpResultBase result goes straight to the caller.
     */
    void uploadSearchRecord(AddressParam param, RpcPoi poi, HttpCallback<HttpResultBase> callback);

    void clearSearchRecords(AddressParam param);

    /**
     * 重命名搜索记录
     * @param param 初始化参数
     * @param tag 命名值
     */
    void renameSearchRecord(AddressParam param, String tag, boolean isTagEdited);

    void setSearchRecordSwitch(AddressParam param, boolean enabled);
}
