/*
 * Builds the common request parameter map for address calls and guards entry points against
 * incomplete AddressParam or PoiSelectParam input. Each validate method checks fields in a fixed
 * order and throws AddressException at the first failure, with a message naming that field, so
 * each call reports only one problem. None of the validate methods returns a value.
 * buildCommonParams does not depend on the checks and can either fill a new map or add to one the
 * caller supplies.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LocaleHelper;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

public class AddressParamUtil {
    /**
     * Read once when the class is first initialized, then reused by every buildCommonParams call.
     */
    private static String channelId = SystemUtil.getChannelId();

    /**
     * Returns the same map it was given, so the caller's map is changed in place, and keys already
     * present, such as a caller's own time, are overwritten. When ret is null it creates a fresh
     * HashMap.
     */
    public static HashMap<String, Object> buildCommonParams(Context context, HashMap<String, Object> ret) {
        if (ret == null) {
            ret = new HashMap<>();
        }

        // Without a context the appversion key is left untouched: it stays absent in a new map, or
        // keeps whatever value the caller put there.
        if (context != null) {
            String version = SafeCollector.getAppVersion(context.getApplicationContext());
            ret.put("appversion", version);
        }
        ret.put("channel", channelId);
        ret.put("datatype", 1);
        // Wall-clock milliseconds at the moment of the call, so two calls on the same map store
        // different time values.
        ret.put("time", System.currentTimeMillis());

        ret.put("lang", LocaleHelper.getInstance().getLanguage());
        return ret;
    }

    // Keeps only printable ASCII characters
    private static String stripControlChars(String inString) {
        char[] content = new char[inString.toCharArray().length];
        int index = 0;
        for (int i = 0; i < content.length; i++) {
            if (inString.toCharArray()[i] > 31 && inString.toCharArray()[i] < 127) {
                content[index] = inString.toCharArray()[i];
                index++;
            }
        }
        return new String(content, 0, index);
    }


    public static void validateTarget(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    public static void validateNotNull(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * TextUtils.isEmpty rejects both null and empty strings, so an sdkMapType of "" fails the same
     * way as null. Order decides the message: a param missing both map types reports sdkMapType.
     */
    public static void validateRouteParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    public static void validateTokenParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        // The token is fetched through the callback on each check rather than stored, so its
        // current value decides the outcome.
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }


    /**
     * The address argument is checked last, so a bad param is reported before a null address.
     */
    public static void validateHomeCompanyParam(AddressParam param, RpcPoi address) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        // 3 = home, 4 = company
        if (param.addressType != 3
                && param.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME"
                    + " or AddressParam.ADDRESS_TYPE_COMPANY)");
        }

        if (address == null) {
            throw new AddressException("Address is null");
        }
    }

    public static void validateNameParam(AddressParam param, String addressName)
            throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    /**
     * PoiSelectParam.isValid decides what counts as valid; this method only turns a false result
     * into an exception.
     */
    public static void validateSelectParam(PoiSelectParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("PoiSelectParam is null");
        }
        if (!param.isValid()) {
            throw new AddressException("PPoiSelectParam.startPoiAddressPair is null!");
        }
    }
}
