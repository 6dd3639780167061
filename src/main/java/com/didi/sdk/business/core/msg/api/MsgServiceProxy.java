/*
 * Singleton front for MsgService. It looks up one implementation through ServiceLoader and
 * forwards each call to it. Every method checks the delegate first. If the delegate is null, the
 * setters and callback changes do nothing and the getters return null.
 */
package com.didi.sdk.business.core.msg.api;

import com.didi.sdk.business.api.facade.ApiCallback;
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.config.IMsgData;
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.List;

public final class MsgServiceProxy implements MsgService {

    /**
     * The constructor is private, so InstanceHolder is the only place an instance is created.
     */
    private MsgServiceProxy() {
    }

    /**
     * This initializer runs once, when the single instance is built. Because the field is final,
     * the provider found then is used for the life of the process.
     */
    private final MsgService delegate = ServiceLoader.load(MsgService.class)
            .get();

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs class
     * initialization once. This makes creation lazy and thread-safe without locking.
     */
    private static final class InstanceHolder {
        static final MsgServiceProxy INSTANCE = new MsgServiceProxy();
    }

    public static final MsgServiceProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final void setMsgStatus(MsgCenterConfig mConfig) {
        if (null != this.delegate) {
            this.delegate.setMsgStatus(mConfig);
        }
    }

    @Override
    public final IBusinessFunction getMsgState() {
        // A null result may come from the provider or from a missing delegate, and callers cannot
        // tell which.
        return (null != this.delegate) ? this.delegate.getMsgState() : null;
    }

    @Override
    public final IMsgData getMsgStatus() {
        return (null != this.delegate) ? this.delegate.getMsgStatus() : null;
    }

    @Override
    public final ICardFactory getMsgConfig() {
        return (null != this.delegate) ? this.delegate.getMsgConfig() : null;
    }

    @Override
    public final void setPagerList(List<PagerInfo.Pager> pagers) {
        if (null != this.delegate) {
            this.delegate.setPagerList(pagers);
        }
    }

    @Override
    public final List<PagerInfo.Pager> getPagerList() {
        return (null != this.delegate) ? this.delegate.getPagerList() : null;
    }

    @Override
    public final void addCallback(ApiCallback<?> callback) {
        // Without a delegate, the callback is dropped silently and a later removeCallback also
        // does nothing.
        if (null != this.delegate) {
            this.delegate.addCallback(callback);
        }
    }

    @Override
    public final void removeCallback(ApiCallback<?> callback) {
        if (null != this.delegate) {
            this.delegate.removeCallback(callback);
        }
    }
}
