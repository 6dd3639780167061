package com.didi.sdk.business.core.msg.api.config

/**
 * The message status the business side hands the message centre.
 */
interface IMsgData
