package com.kf.universal.auth.api.verify.bean;

/**
 * The answer to the code-to-UnionId call (ChannelApi.code2UnionId).
 */
public class UnionIdBean {
}
