/*
 * Decides whether the traffic report is shown, and turns missing AddressParam fields into an
 * AddressResult code. The two enable checks apply the same three tests in the same order to the
 * two parameter types.
 */
package com.sdk.address.util;

import com.sdk.address.address.AddressResult;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

public class TrafficReportUtil {

    public static final List<String> excludedProductIds =
            Arrays.asList("362", "310", "272");

    public static boolean isTrafficReportEnabled(AddressParam param) {
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        // productid is converted with String.valueOf before the lookup, so a productid of 310
        // becomes "310" and the method returns false.
        return !excludedProductIds.contains(String.valueOf(param.productid));
    }

    public static AddressResult buildAddressResult(AddressParam param){
        // The checks run in order and the first missing piece picks the code, so a param lacking
        // both addresses gets the currentAddress code.
        if (param == null) {
            return new AddressResult(2);
        }
        if (param.currentAddress == null) {
            return new AddressResult(5);
        }
        if (param.targetAddress == null) {
            return new AddressResult(8);
        }
        return new AddressResult(1);
    }

    public static boolean isTrafficReportEnabledForSelect(PoiSelectParam param) {
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        return !excludedProductIds.contains(String.valueOf(param.productid));
    }
}
