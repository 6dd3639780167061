package com.kf.universal.auth.api.verify.bean;

/**
 * The answer to the channel list query (ChannelApi.listChannels).
 */
public class VerifyBean {
}
