/*
 * Keeps the message centre config and pager list in volatile fields and the callbacks in a
 * copy-on-write list, so other threads can set and read them without locks. The three config
 * getters each return one part of the config, and all three return null until setMsgStatus gives
 * one.
 */
package com.didi.sdk.business.core.msg;

import com.didi.sdk.business.api.facade.ApiCallback;
import com.didi.sdk.business.core.msg.api.MsgService;
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.config.IMsgData;
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message centre's MsgService: keeps the config, pager list and callbacks it is given.
 * Registered for the ServiceLoader in META-INF/services/com.didi.sdk.business.core.msg.api.MsgService.
 */
public final class MsgServiceImpl implements MsgService {

    private volatile MsgCenterConfig config;
    private volatile List<PagerInfo.Pager> pagerList;
    private final List<ApiCallback<?>> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void setMsgStatus(MsgCenterConfig config) {
        this.config = config;
    }

    @Override
    public IBusinessFunction getMsgState() {
        // Read once into a local, so a concurrent setMsgStatus(null) cannot clear it between the
        // check and the call.
        MsgCenterConfig c = config;
        return c != null ? c.getBusinessFunction() : null;
    }

    @Override
    public IMsgData getMsgStatus() {
        MsgCenterConfig c = config;
        return c != null ? c.getMsgData() : null;
    }

    @Override
    public ICardFactory getMsgConfig() {
        MsgCenterConfig c = config;
        return c != null ? c.getCardFactory() : null;
    }

    @Override
    public void setPagerList(List<PagerInfo.Pager> pagerList) {
        // Stores the caller's list itself, not a copy, so later changes to it show through
        // getPagerList.
        this.pagerList = pagerList;
    }

    @Override
    public List<PagerInfo.Pager> getPagerList() {
        return pagerList;
    }

    @Override
    public void addCallback(ApiCallback<?> apiCallback) {
        // Null and callbacks already held, by equals, are ignored.
        if (apiCallback != null && !callbacks.contains(apiCallback)) {
            callbacks.add(apiCallback);
        }
    }

    @Override
    public void removeCallback(ApiCallback<?> apiCallback) {
        // Removing a null or absent callback does nothing.
        callbacks.remove(apiCallback);
    }
}
