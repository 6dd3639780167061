package com.didi.sdk.keyreport.userexp.entry

/**
 * How comments on user-experience reports are configured.
 */
class ExpCommentConfig
