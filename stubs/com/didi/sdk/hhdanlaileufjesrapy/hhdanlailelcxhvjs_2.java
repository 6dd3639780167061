// Stand-in for the SUUID SDK (the maker's device id service, not served).
package com.didi.sdk.hhdanlaileufjesrapy;

import java.util.UUID;

/**
 * The SUUID: a random id made once per process, since the stand-in has no device service to ask.
 */
public class hhdanlailelcxhvjs_2 {
    private static final String SUUID = UUID.randomUUID().toString();

    public static String hhdanlailekuxxygc() {
        return SUUID;
    }
}
