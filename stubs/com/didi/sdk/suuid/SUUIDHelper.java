// Stand-in for the SUUID SDK (the maker's device id service, not served).
package com.didi.sdk.suuid;

import java.util.UUID;

/**
 * The SUUID: a random id made once per process, since the stand-in has no device service to ask.
 */
public class SUUIDHelper {
    private static final String SUUID = UUID.randomUUID().toString();

    public static String getSUUID() {
        return SUUID;
    }
}
