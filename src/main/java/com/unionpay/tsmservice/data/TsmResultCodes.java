/*
 * Defines the service's result and error codes as strings of decimal digits and converts one
 * service code into two caller-facing forms. Codes are compared as text, so leading zeros matter:
 * "0001" and "1" are different values. toSdkCode and toLegacyCode are independent static functions
 * that share no state. Each takes one raw code and checks a few exact special cases. Any other
 * code gets a single leading digit: "2" for the SDK form and "1" for the legacy form. Each method
 * maps one particular code to the empty string, and each returns a fixed code for null or empty
 * input.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class TsmResultCodes {

    /**
     * Single-digit codes are separate from the four-digit and five-digit families below, so CODE_0
     * ("0") never equals CODE_0000 ("0000") under equals().
     */
    public static final String CODE_3 = "3";

    public static final String CODE_4 = "4";

    public static final String CODE_2 = "2";

    public static final String CODE_1 = "1";

    public static final String CODE_0 = "0";

    public static final String CODE_0000 = "0000";

    public static final String ERROR_10000 = "10000";

    public static final String ERROR_10001 = "10001";

    public static final String ERROR_10002 = "10002";

    public static final String ERROR_10003 = "10003";

    public static final String ERROR_10004 = "10004";

    public static final String ERROR_10005 = "10005";

    public static final String ERROR_10006 = "10006";

    public static final String ERROR_10007 = "10007";

    public static final String ERROR_10008 = "10008";

    public static final String ERROR_10009 = "10009";

    public static final String ERROR_10010 = "10010";

    public static final String ERROR_10011 = "10011";

    public static final String ERROR_10012 = "10012";

    public static final String ERROR_10013 = "10013";

    public static final String ERROR_10014 = "10014";

    public static final String ERROR_10015 = "10015";

    public static final String ERROR_10016 = "10016";

    public static final String ERROR_10017 = "10017";

    public static final String ERROR_10018 = "10018";

    public static final String ERROR_10019 = "10019";

    public static final String ERROR_10020 = "10020";

    public static final String ERROR_10021 = "10021";

    public static final String ERROR_10022 = "10022";

    public static final String ERROR_10023 = "10023";

    public static final String ERROR_10024 = "10024";

    public static final String ERROR_10025 = "10025";

    public static final String ERROR_10026 = "10026";

    public static final String ERROR_10027 = "10027";

    public static final String ERROR_10028 = "10028";

    public static final String ERROR_10029 = "10029";

    public static final String ERROR_10030 = "10030";

    public static final String ERROR_10031 = "10031";

    public static final String ERROR_10032 = "10032";

    public static final String ERROR_10033 = "10033";

    public static final String ERROR_10034 = "10034";

    public static final String ERROR_10035 = "10035";

    public static final String ERROR_10036 = "10036";

    public static final String ERROR_10037 = "10037";

    public static final String ERROR_10038 = "10038";

    public static final String ERROR_10039 = "10039";

    public static final String ERROR_10040 = "10040";

    public static final String ERROR_10041 = "10041";

    public static final String ERROR_10042 = "10042";

    public static final String ERROR_10043 = "10043";

    public static final String ERROR_10044 = "10044";

    /**
     * This ERROR_ sequence has no constants for 10045, 10046 or 10051. toLegacyCode still matches
     * the literals "10046" and "10051" directly.
     */
    public static final String ERROR_10047 = "10047";

    public static final String ERROR_10048 = "10048";

    public static final String ERROR_10049 = "10049";

    public static final String ERROR_10050 = "10050";

    public static final String ERROR_10052 = "10052";
    
    /**
     * Neither conversion method has a special case for 10053 to 10061, so these codes take the
     * prefix fallback. For example, toLegacyCode("10053") gives "110053".
     */
    public static final String CODE_10053 = "10053";
    
    public static final String CODE_10054 = "10054";
    
    public static final String CODE_10055 = "10055";
    
    public static final String CODE_10056 = "10056";
    
    public static final String CODE_10057 = "10057";
    
    public static final String CODE_10058 = "10058";
    
    public static final String CODE_10059 = "10059";
    
    public static final String CODE_10060 = "10060";
    
    public static final String CODE_10061 = "10061";

    public static final String CODE_0041 = "0041";

    public static final String CODE_0056 = "0056";

    public static final String CODE_0055 = "0055";

    public static final String CODE_0011 = "0011";

    public static final String CODE_0010 = "0010";

    public static final String CODE_0001 = "0001";

    public static final String CODE_0002 = "0002";

    public static final String CODE_0003 = "0003";

    public static final String CODE_0004 = "0004";

    public static final String CODE_0005 = "0005";

    public static final String CODE_0006 = "0006";

    public static final String CODE_0007 = "0007";

    public static final String CODE_0008 = "0008";

    public static final String CODE_0009 = "0009";

    /**
     * CODE_10000 to CODE_10004 hold the same strings as ERROR_10000 to ERROR_10004, so equals()
     * treats each pair as one code.
     */
    public static final String CODE_10000 = "10000";

    public static final String CODE_10001 = "10001";

    public static final String CODE_10002 = "10002";

    public static final String CODE_10003 = "10003";

    public static final String CODE_10004 = "10004";

    public static final String CODE_0012 = "0012";

    public static final String CODE_0013 = "0013";

    public static final String CODE_0014 = "0014";

    public static final String CODE_0015 = "0015";

    public static final String CODE_0016 = "0016";

    public static final String CODE_0017 = "0017";

    public static final String CODE_0018 = "0018";

    public static final String CODE_0019 = "0019";

    public static final String CODE_0020 = "0020";

    public static final String CODE_0021 = "0021";

    public static final String CODE_0022 = "0022";

    public static final String CODE_0023 = "0023";

    public static final String CODE_0024 = "0024";

    public static final String CODE_0025 = "0025";

    public static final String CODE_0026 = "0026";

    public static final String CODE_0027 = "0027";

    public static final String CODE_0028 = "0028";

    public static final String CODE_0029 = "0029";

    public static final String CODE_0030 = "0030";

    public static final String CODE_0031 = "0031";

    public static final String CODE_0032 = "0032";

    public static final String CODE_0033 = "0033";

    public static final String CODE_0034 = "0034";

    public static final String CODE_0035 = "0035";

    public static final String CODE_0036 = "0036";

    public static final String CODE_0040 = "0040";

    public static final String CODE_0042 = "0042";

    public static final String CODE_0043 = "0043";

    public static final String CODE_0044 = "0044";

    public static final String CODE_0045 = "0045";

    public static final String CODE_0046 = "0046";

    public static final String CODE_0047 = "0047";

    public static final String CODE_0048 = "0048";

    public static final String CODE_0049 = "0049";

    public static final String CODE_0050 = "0050";

    public static final String CODE_0051 = "0051";

    public static final String CODE_0052 = "0052";

    public static final String CODE_0053 = "0053";

    public static final String CODE_0054 = "0054";

    public static final String CODE_1003 = "1003";

    /**
     * For the four named codes, matching is case-insensitive, so "third_party_sdk_0001" also gives
     * "20001". Any other input gets a leading "2". For example, "0045" becomes "20045", the same
     * output that THIRD_PARTY_SDK_0003 maps to.
     */
    public static String toSdkCode(String errorCode) {
        // This check catches null as well as "", so the concatenation below never receives null.
        if (TextUtils.isEmpty(errorCode)) {
            return "20000";
        }
        // Only this six-character code gives the empty string. The four-character "0000" is not
        // special here: it falls through to the prefix and becomes "20000", the same result as
        // empty input.
        if ("000000".equalsIgnoreCase(errorCode)) {
            return "";
        } else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(errorCode)) {
            return "20001";
        } else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(errorCode)) {
            return "20044";
        } else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(errorCode)) {
            return "20045";
        }
        // The result is always one character longer than the input, for example "10017" becomes
        // "210017". The input is not checked, so any non-empty text, even letters, is prefixed as
        // it stands.
        return "2" + errorCode;
    }

    /**
     * Converts a service code to the legacy form through an exact, case-sensitive table. Unlike
     * toSdkCode it uses equals(), so a code in different letter case falls through. Some entries
     * share an output: "10001", "10004", "10010" and "10016" all give "00001". Each branch returns
     * at once and no key appears twice, so reordering the branches does not change any result.
     */
    public static String toLegacyCode(String errorCode) {
        // Null and empty input skip the whole table and reach the final return.
        if (!TextUtils.isEmpty(errorCode)) {
            if ("0000".equals(errorCode)) {
                // Here the code given the empty string is "0000", not the "000000" that toSdkCode
                // treats this way.
                return "";
            } else if ("10001".equals(errorCode)) {
                return "00001";
            } else if ("10017".equals(errorCode)) {
                return "00004";
            } else if ("10019".equals(errorCode)) {
                return "00005";
            } else if ("10022".equals(errorCode)) {
                return "00006";
            } else if ("10023".equals(errorCode)) {
                return "00007";
            } else if ("10018".equals(errorCode)) {
                return "00008";
            } else if ("10024".equals(errorCode)) {
                return "00009";
            } else if ("10021".equals(errorCode)) {
                return "00010";
            } else if ("10020".equals(errorCode)) {
                return "00011";
            } else if ("10028".equals(errorCode)) {
                return "00012";
            } else if ("10004".equals(errorCode)) {
                return "00001";
            } else if ("10010".equals(errorCode)) {
                return "00001";
            } else if ("10016".equals(errorCode)) {
                return "00001";
            } else if ("10027".equals(errorCode)) {
                return "00033";
            } else if ("10029".equals(errorCode)) {
                return "00023";
            } else if ("10030".equals(errorCode)) {
                return "00024";
            } else if ("10031".equals(errorCode)) {
                return "00035";
            } else if ("10032".equals(errorCode)) {
                return "00025";
            } else if ("10033".equals(errorCode)) {
                return "00034";
            } else if ("10034".equals(errorCode)) {
                return "00029";
            } else if ("10035".equals(errorCode)) {
                return "00030";
            } else if ("10036".equals(errorCode)) {
                return "00032";
            } else if ("10037".equals(errorCode)) {
                return "00026";
            } else if ("10038".equals(errorCode)) {
                return "00027";
            } else if ("10039".equals(errorCode)) {
                return "00028";
            } else if ("10040".equals(errorCode)) {
                return "00036";
            } else if ("10042".equals(errorCode)) {
                return "00054";
            } else if ("0045".equals(errorCode)) {
                return "00046";
            } else if ("10052".equals(errorCode)) {
                return "00053";
            } else if ("10048".equals(errorCode)) {
                return "00048";
            } else if ("10046".equals(errorCode)) {
                return "00049";
            } else if ("10047".equals(errorCode)) {
                return "00047";
            } else if ("10049".equals(errorCode)) {
                return "00051";
            } else if ("10050".equals(errorCode)) {
                return "00052";
            } else if ("10051".equals(errorCode)) {
                return "00050";
            }
            // A code that is not in the table gets a leading "1". For example, "10005" becomes
            // "110005", and the four-digit "0012" becomes "10012", the same text as ERROR_10012.
            return "1" + errorCode;
        }
        // This value is returned only for null or empty input.
        return "00000";
    }
}
