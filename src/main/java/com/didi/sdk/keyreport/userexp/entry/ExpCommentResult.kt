package com.didi.sdk.keyreport.userexp.entry

/**
 * A page of comments on a user-experience report.
 */
class ExpCommentResult
