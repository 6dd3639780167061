package com.didi.sdk.keyreport.userexp.entry

/**
 * A like to add to or remove from a user-experience report.
 */
class ExpGreatRequest
