package com.didi.sdk.keyreport.unity.fromserver

/**
 * The votes on a reported traffic event.
 */
class EventVoteDetail
