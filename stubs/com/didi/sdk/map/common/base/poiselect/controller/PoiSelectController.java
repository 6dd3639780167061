// Stand-in for the POI-select controller: holds the selected POI and one action waiting for it.
package com.didi.sdk.map.common.base.poiselect.controller;

import com.sdk.poibase.model.RpcPoi;

public class PoiSelectController {
    private RpcPoi selectedPoi;
    private Runnable pendingAction;

    public RpcPoi getSelectedPoi() {
        return selectedPoi;
    }

    public void setSelectedPoi(RpcPoi poi) {
        selectedPoi = poi;
    }

    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    public boolean hasPendingAction() {
        return pendingAction != null;
    }

    /** Runs the waiting action once and forgets it. */
    public void runPendingAction() {
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) action.run();
    }
}
