package com.didi.mait.sdk;

/**
 * The mait (dynamic-package) SDK's global settings.
 */
public class Mait {
    /** The user agent that stat events carry: the platform's HTTP agent. */
    public static String userAgent = System.getProperty("http.agent", "");
}
