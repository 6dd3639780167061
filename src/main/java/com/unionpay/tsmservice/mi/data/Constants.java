/*
 * Fixes UTF-8 as the charset for decoding the service's result text, and the private constructor
 * keeps the class from being instantiated.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Constants {
    /** The charset of the service's decoded result text. */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Constants() {
    }
}
