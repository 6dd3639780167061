package com.didi.sdk.keyreport.userexp.entry

/**
 * A comment to post on a user-experience report.
 */
class ExpPostCommentRequest
