/*
 * Bundles the business function, message data, card factory and tracker delegate for the message
 * center, each nullable. Builder collects them through chained setters, and the companion build
 * applies a lambda to a fresh Builder before building.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {
    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        // Never assigned by the builder; build() always passes null for the tracker
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         * Each setter returns the same builder so calls chain; setting a field twice keeps the
         * last value.
         */
        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            this.mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            this.mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            this.mCardFactory = cardFactory
            return this
        }

        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }

    companion object {
        /**
         * For example, build { msgData(d) } yields a config whose other fields are null.
         */
        fun build(block: MsgCenterConfig.Builder.() -> Unit): MsgCenterConfig {
            return MsgCenterConfig.Builder().apply(block).build()
        }
    }

}
