package com.didi.sdk.business.core.msg.api.model

/**
 * Tells a card that the count of unread messages changed.
 */
class UnReadMsgCountChangedMsg
