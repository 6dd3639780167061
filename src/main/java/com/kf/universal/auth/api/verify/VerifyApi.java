/*
 * Declares the verification operations a caller can use: listing channels, getting a bind link for
 * a channel, verifying identity in two forms, and exchanging a code for a union id. No method
 * returns a value. Each result is handed to the RpcService.Callback passed in.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyApi {

    /**
     * 获取渠道列表
     */
    void getChannelList(RpcService.Callback<VerifyBean> callback);

    /**
     * 查询鉴权列表
     */
    void queryVerifyChannels(String paramsStr,
                             String prepayToken,
                             int outTradeId,
                             boolean isBlueDot,
                             int tripType,
                             RpcService.Callback<VerifyBean> callback);

    /**
     * 获取绑定渠道连接
     * @param channelId   渠道uid
     */
    void getBindUrl(int channelId, String tradeToken, RpcService.Callback<BindUrlBean> callback);

    /**
     * 第三方平台身份校验
     * @param type        鉴权类型
     * @param authCode    鉴权值
     */
    void verifyIdentity(int channelId, String tradeToken, int tripId,
                        int type, String authCode,
                        RpcService.Callback<IdentityBean> callback);

    /**
     * Unlike verifyIdentity, this takes no trade token, auth type or auth value; the
     * implementation reads the token from storage itself.
     */
    void verifyIdentityV2(int channelId, int tripId,
                          RpcService.Callback<IdentityBean> callback);

    /**
     * code换取unionid
     * @param code  code 对应code的值
     */
    void getUnionId(String appid, String code, RpcService.Callback<UnionIdBean> callback);
}
