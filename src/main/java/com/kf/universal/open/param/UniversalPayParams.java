/*
 * Plain public fields, set by the host before paying. PayParamsHolder keeps the current instance
 * so pay events can carry them.
 */
package com.kf.universal.open.param;

/**
 * The order a payment is for, as the host hands it to the pay module.
 */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public int accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
