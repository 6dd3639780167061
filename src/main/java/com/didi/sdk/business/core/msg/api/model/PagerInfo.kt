package com.didi.sdk.business.core.msg.api.model

/**
 * The tab pages of the message centre.
 */
class PagerInfo {

    /** One tab page. */
    class Pager
}
