package com.sdk.poibase.model;

/**
 * The status part of a POI service answer.
 */
public class HttpResultBase {
    /** 0 = ok. */
    public int errno;
}
