package com.kf.universal.auth.api.verify.bean;

/**
 * The answer to the identity verify calls (ChannelApi.verifyIdentity, verifyIdentityV2).
 */
public class IdentityBean {
}
