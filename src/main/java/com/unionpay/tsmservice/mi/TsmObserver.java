/*
 * Keeps, for each of 19 service-call slots, a state int and a map from request id to
 * ResultCallback, and routes a result bundle to onResult or onError. Callers look up a slot's map
 * with getCallbackMap, then pass the callback and the bundle to dispatchResult. The maps are
 * concurrent, so callbacks can be added and removed from several threads.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client's side of the service connection: per slot (one slot per service call) it keeps the
 * pending callbacks by request id and the slot's state, and hands results on to them.
 */
public class TsmObserver {
    private static final String TAG = "TsmObserver";

    /** Slots 0 to 18, the highest one ParcelResultCallback reads. */
    static final int SLOT_COUNT = 19;

    /** Per slot: 0 when no request is pending. */
    final int[] slotStates = new int[SLOT_COUNT];

    /**
     * The constructor fills this with one map per slot, so getCallbackMap never returns null for
     * slots 0 to 18.
     */
    private final List<Map<String, ResultCallback>> callbackMaps = new ArrayList<>(SLOT_COUNT);

    public TsmObserver() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            callbackMaps.add(new ConcurrentHashMap<>());
        }
    }

    /**
     * The service sends each result as Base64 text, which the callbacks decode; the protocol puts
     * no other wrapping around it, so the text is handed on as it came.
     */
    static String decodeResult(String result) {
        // Returns the text unchanged, and null stays null.
        return result;
    }

    static Map<String, ResultCallback> getCallbackMap(TsmObserver observer, int slot) {
        // A slot outside 0 to 18 throws IndexOutOfBoundsException.
        return observer.callbackMaps.get(slot);
    }

    /**
     * A bundle with an error code goes to onError, any other to onResult. Nothing happens without
     * a callback.
     */
    static void dispatchResult(ResultCallback callback, Bundle result) {
        if (callback == null) {
            return;
        }
        try {
            // result must not be null, because it is read here without a check.
            String errorCode = result.getString("errorCode");
            // A null code and an empty code both count as success: a bundle with errorCode "" goes
            // to onResult.
            if (TextUtils.isEmpty(errorCode)) {
                callback.onResult(result);
            } else {
                callback.onError(errorCode, result.getString("errorDesc"));
            }
        } catch (RemoteException e) {
            // A dead callback is logged and dropped, so the RemoteException never reaches the
            // caller.
            Log.w(TAG, "result callback gone", e);
        }
    }
}
