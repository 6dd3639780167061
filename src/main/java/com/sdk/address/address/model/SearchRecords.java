/*
 * A response that adds the record list to the base result; records stays null when it is not set,
 * and SearchRecordBatchPresenter treats that as an empty list.
 */
package com.sdk.address.address.model;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * The user's search records, newest first.
 */
public class SearchRecords extends HttpResultBase {
    public ArrayList<RpcPoi> records;
}
