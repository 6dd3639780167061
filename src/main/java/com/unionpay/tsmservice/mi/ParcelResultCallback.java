/*
 * Turns a raw result bundle into a typed Parcelable result and hands it to the callback registered
 * for one request. The "result" string is passed through TsmObserver.decodeResult, Base64-decoded,
 * unmarshalled into a Parcel and read back as the class chosen by slot. After dispatch the
 * callback is removed from the observer's per-slot map, and once that map is empty the slot's
 * slotStates entry is reset to 0.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.AddCardResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetSeIdResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.MessageDetailsResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

final class ParcelResultCallback extends BaseResultCallback {
    final TsmObserver observer;
    /**
     * Slot picks both the result type to read and which callback map and slotStates entry this
     * callback works on; requestId, as a string, is the key within that map.
     */
    private int slot;
    private int requestId;

    ParcelResultCallback(TsmObserver observer, int slot,
            int requestId) {
        this.observer = observer;

        this.slot = slot;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Bundle data) {
        Bundle result = new Bundle();

        // The parcel comes from Android's pool and is recycled below, after all reads from it are
        // done.
        Parcel parcel = Parcel.obtain();
        String errorCode = data.getString("errorCode");
        String rawResultStr = data.getString("result");
        // The incoming error code is copied first so it survives into the typed bundle unless it
        // is overridden below.
        result.putString("errorCode", errorCode);
        // The do-while(false) runs once and lets the empty-data case break straight out to
        // recycling and dispatch without reading a result.
        do {
            if (!TextUtils.isEmpty(rawResultStr)) {
                byte[] rawResult = Base64.decode(TsmObserver.decodeResult(rawResultStr),
                        Base64.DEFAULT);
                // Only non-empty decoded bytes are unmarshalled; the position is rewound to 0
                // because unmarshall leaves it at the end, where readParcelable would find
                // nothing.
                if (rawResult != null && rawResult.length != 0) {
                    parcel.unmarshall(rawResult, 0, rawResult.length);
                    parcel.setDataPosition(0);
                }
                // A result string that decodes to no parcel data replaces the error code with
                // 010035 and skips the switch, so the bundle carries no result entry.
                if (parcel.dataSize() == 0) {
                    // override error code
                    result.putString("errorCode", "010035");
                    break;
                }
            }
            // A null or empty result string skips decoding, so the switch reads from an empty
            // parcel. Slots 8, 9 and 14 all read a VendorPayStatusResult, and each read passes the
            // result class's own class loader.
            switch (slot) {
                case 0:
                    InitResult initResult = parcel.readParcelable(InitResult.class.getClassLoader());
                    result.putParcelable("result", initResult);
                    break;
                case 1:
                    EncryptDataResult encryptDataResult = parcel.readParcelable(EncryptDataResult.class.getClassLoader());
                    result.putParcelable("result", encryptDataResult);
                    break;
                case 2:
                    GetEncryptDataResult getEncryptDataResult = parcel.readParcelable(GetEncryptDataResult.class.getClassLoader());
                    result.putParcelable("result", getEncryptDataResult);
                    break;
                case 6:
                    AcquireSeAppListResult acquireSeAppListResult = parcel.readParcelable(AcquireSeAppListResult.class.getClassLoader());
                    result.putParcelable("result", acquireSeAppListResult);
                    break;
                case 8:
                case 9:
                case 14:
                    VendorPayStatusResult vendorPayStatusResult = parcel.readParcelable(VendorPayStatusResult.class.getClassLoader());
                    result.putParcelable("result", vendorPayStatusResult);
                    break;
                case 10:
                    OnlinePaymentVerifyResult onlinePaymentVerifyResult = parcel.readParcelable(OnlinePaymentVerifyResult.class.getClassLoader());
                    result.putParcelable("result", onlinePaymentVerifyResult);
                    break;
                case 11:
                    PinRequestResult pinRequestResult = parcel.readParcelable(PinRequestResult.class.getClassLoader());
                    result.putParcelable("result", pinRequestResult);
                    break;
                case 12:
                    PayResultNotifyResult payResultNotifyResult = parcel.readParcelable(PayResultNotifyResult.class.getClassLoader());
                    result.putParcelable("result", payResultNotifyResult);
                    break;
                case 15:
                    GetSeIdResult getSeIdResult = parcel.readParcelable(GetSeIdResult.class.getClassLoader());
                    result.putParcelable("result", getSeIdResult);
                    break;
                case 16:
                    AddCardResult addCardResult = parcel.readParcelable(AddCardResult.class.getClassLoader());
                    result.putParcelable("result", addCardResult);
                    break;
                case 17:
                    TransactionDetailsResult transactionDetailsResult = parcel.readParcelable(TransactionDetailsResult.class.getClassLoader());
                    result.putParcelable("result", transactionDetailsResult);
                    break;
                case 18:
                    MessageDetailsResult messageDetailsResult = parcel.readParcelable(MessageDetailsResult.class.getClassLoader());
                    result.putParcelable("result", messageDetailsResult);
                    break;
                // This also discards the errorCode copied above, so the callback sees exactly the
                // keys the service sent.
                default:
                    // unknown slot: pass the incoming bundle on unchanged
                    result = data;
                    break;
            }
        } while (false);
        parcel.recycle();
        // forward to callback
        ResultCallback callback = TsmObserver.getCallbackMap(
                observer, this.slot).get(String.valueOf(this.requestId));
        TsmObserver.dispatchResult(callback, result);
        // remove the callback from the map after forwarding
        TsmObserver.getCallbackMap(observer, this.slot).remove(String.valueOf(this.requestId));

        // Only when this was the last pending request for the slot is its state reset to 0;
        // otherwise it stays as it was.
        if (TsmObserver.getCallbackMap(observer, this.slot).isEmpty()) {
            observer.slotStates[this.slot] = 0;
        }
    }

    @Override
    public final void onError(String errorCode, String errorDesc) {
        // Errors skip all decoding: a fresh bundle with errorCode and errorDesc goes to the same
        // slot callback, which is then removed, and the slot state is cleared as in onResult.
        Bundle result = new Bundle();
        result.putString("errorCode", errorCode);
        result.putString("errorDesc", errorDesc);

        // forward to callback
        ResultCallback callback = TsmObserver.getCallbackMap(observer,
                slot).get(String.valueOf(requestId));

        TsmObserver.dispatchResult(callback, result);

        // remove the callback from the map after forwarding
        TsmObserver.getCallbackMap(observer,
                slot).remove(String.valueOf(requestId));

        if (TsmObserver.getCallbackMap(observer, slot).isEmpty()) {
            observer.slotStates[slot] = 0;
        }
    }
}
