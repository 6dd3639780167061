package com.kf.universal.auth.api.verify.bean;

/**
 * The answer to the channel bind call (ChannelApi.bindChannel).
 */
public class BindUrlBean {
}
