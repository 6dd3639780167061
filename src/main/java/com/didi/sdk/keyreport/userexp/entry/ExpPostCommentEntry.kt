package com.didi.sdk.keyreport.userexp.entry

/**
 * The answer to posting a comment or to adding or removing a like.
 */
class ExpPostCommentEntry
