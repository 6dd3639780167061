package com.didi.sdk.business.core.msg.api.config

/**
 * What the business side tells the message centre about whether it shows message cards.
 */
interface IBusinessFunction
