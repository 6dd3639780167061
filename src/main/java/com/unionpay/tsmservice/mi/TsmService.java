/*
 * Binder-backed interface of the remote service. Every method returns an int and may throw
 * RemoteException when the cross-process call fails. Most methods take a typed params object
 * together with a ResultCallback. Methods without any callback, such as getStatus, cancelPay and
 * the query methods, give their caller only the int. Implementations also provide asBinder through
 * IInterface.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.mi.request.CancelPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public interface TsmService extends IInterface {
    int initService(InitRequestParams params, ResultCallback callback) throws RemoteException;

    int getEncryptData(GetEncryptDataRequestParams params, ResultCallback callback) throws RemoteException;

    int notifyPayResult(PayResultNotifyRequestParams params, ResultCallback callback) throws RemoteException;

    /**
     * This method takes no callback, so its int return is the only result the caller receives.
     */
    int cancelPay(CancelPayRequestParams params) throws RemoteException;

    int requestPin(PinRequestRequestParams params, ResultCallback callback) throws RemoteException;

    /**
     * Together with requestOperation, this is one of the two methods that also take a
     * TsmProgressCallback.
     */
    int addCardToVendorPay(AddCardToVendorPayRequestParams params, ResultCallback callback,
            TsmProgressCallback progressCallback) throws RemoteException;

    /**
     * This is the only method here that takes a KeyboardListener and a TsmResultCallback instead
     * of a ResultCallback. The length is passed as a separate int alongside the params.
     */
    int showSafetyKeyboardWithListener(SafetyKeyboardRequestParams params, int length,
            KeyboardListener listener, TsmResultCallback callback) throws RemoteException;

    int encryptData(EncryptDataRequestParams params, ResultCallback callback) throws RemoteException;

    int getTransactionDetails(GetTransactionDetailsRequestParams params, ResultCallback callback)
            throws RemoteException;

    int acquireSeAppList(AcquireSEAppListRequestParams params, ResultCallback callback) throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * Takes a plain string and an array of strings instead of a params object.
     */
    int queryByIds(String argument, String[] codes) throws RemoteException;

    int getSeId(GetSeIdRequestParams params, ResultCallback callback) throws RemoteException;

    int getMessageDetails(GetMessageDetailsRequestParams params, ResultCallback callback)
            throws RemoteException;

    int notifyCardListStatusChanged(CardListStatusChangedRequestParams params, ResultCallback callback)
            throws RemoteException;

    int hideSafetyKeyboard(HideSafetyKeyboardRequestParams params) throws RemoteException;

    /**
     * Takes an int mode instead of a callback, so the int return is its only result.
     */
    int clearEncryptData(ClearEncryptDataRequestParams params, int mode) throws RemoteException;

    /**
     * Takes two strings in place of a params object, plus both a ResultCallback and a
     * TsmProgressCallback.
     */
    int requestOperation(String argument, String request, ResultCallback callback,
            TsmProgressCallback progressCallback) throws RemoteException;

    int getVendorPayStatus(GetVendorPayStatusRequestParams params, ResultCallback callback)
            throws RemoteException;

    int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, ResultCallback callback)
            throws RemoteException;

    int queryStatus(int type) throws RemoteException;

    int verifyOnlinePayment(OnlinePaymentVerifyRequestParams params, ResultCallback callback)
            throws RemoteException;

    /**
     * Takes the same int type argument as queryStatus, plus an array of ids.
     */
    int queryStatusWithIds(int type, String[] ids) throws RemoteException;

    int showSafetyKeyboard(SafetyKeyboardRequestParams params) throws RemoteException;

    /**
     * Its parameter and return types are identical to those of getVendorPayStatus, so callers
     * choose between the two only by name.
     */
    int getVendorPayStatusAlt(GetVendorPayStatusRequestParams params, ResultCallback callback)
            throws RemoteException;

}
