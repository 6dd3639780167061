/*
 * Service-provider interface for the message center. The annotation lets ServiceLoader find an
 * implementation, as MsgServiceProxy does. Callers use it to pass in a MsgCenterConfig, read
 * state, data and card-factory objects, keep a pager list, and register ApiCallback listeners.
 */
package com.didi.sdk.business.core.msg.api;

import com.didi.sdk.business.api.facade.ApiCallback;
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.config.IMsgData;
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

import java.util.List;

@ServiceProviderInterface
public interface MsgService {

    /**
     * Takes a MsgCenterConfig, while getMsgStatus returns an IMsgData, so the setter and getter do
     * not use the same type.
     */
    void setMsgStatus(MsgCenterConfig config);


    /**
     * 获取 业务方判断是否走展示消息卡片的状态
     * @return
     */
    IBusinessFunction getMsgState();

    /**
     * 获取消息状态实体对象
     * @return
     */
    IMsgData getMsgStatus();

    ICardFactory getMsgConfig();

    void setPagerList(List<PagerInfo.Pager> pagerList);

    /**
     * 获取 Pager列表数据
     * @return
     */
    List<PagerInfo.Pager> getPagerList();

    /**
     * Callers should pair each addCallback with removeCallback on the same object.
     */
    void addCallback(ApiCallback<?> apiCallback);

    void removeCallback(ApiCallback<?> apiCallback);
}
