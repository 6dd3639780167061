package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.hhdanlailekuxxygc;
import com.didichuxing.foundation.net.rpc.http.hhdanlailelcxhvjs_2;
import com.didichuxing.foundation.net.rpc.http.hhdanlailesxwxssa.hhdanlailejuqavtjcj;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hhdanlailecwcop_2;
import com.didichuxing.foundation.rpc.annotation.hhdanlaileduriixdsk;
import com.didichuxing.foundation.rpc.annotation.hhdanlailefyrpxla;
import com.didichuxing.foundation.rpc.annotation.hhdanlailehpfnqlk;
import com.didichuxing.foundation.rpc.annotation.hhdanlailekqkddl;
import com.didichuxing.foundation.rpc.annotation.hhdanlaileozxnl;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * Each method sends a body map to a path relative to the base address the instance was built with
 * in VerifyApiImpl. The channel and identity paths go under payApi, and code2UnionId goes under
 * commonApi. The caller builds and keys the map, and nothing here checks its keys. Every callback
 * parameter is marked ThreadType.MAIN. listChannels differs from the rest: its body has an extra
 * annotation, and its hhdanlailefyrpxla names hhdanlailekuxxygc instead of hhdanlailelcxhvjs_2.
 * Check both when copying one method to make another. A new method is reached only once
 * VerifyApiImpl calls it through payApi or commonApi.
 */
@hhdanlaileozxnl(hhdanlailesxwxssa = 30000L)
public interface ChannelApi extends RpcService {

    /**
     * 查询绑定渠道列表
     */
    @hhdanlailejuqavtjcj
    @hhdanlailecwcop_2(hhdanlailesxwxssa = com.didichuxing.foundation.gson.hhdanlailesxwxssa_2.class)
    @hhdanlailefyrpxla(hhdanlailesxwxssa = hhdanlailekuxxygc.class)
    @hhdanlailekqkddl(hhdanlailesxwxssa = "/v2/channel/list")
    Object listChannels(@hhdanlaileduriixdsk(hhdanlailesxwxssa = "")
                        @com.didichuxing.foundation.rpc.annotation.hhdanlailesxwxssa_2(hhdanlailesxwxssa = "") Map<String, Object> body,
                        @hhdanlailehpfnqlk(hhdanlailesxwxssa = ThreadType.MAIN)
                        RpcService.Callback<VerifyBean> callback);


    /**
     * 和第三方平台绑定
     */
    @hhdanlailejuqavtjcj
    @hhdanlailecwcop_2(hhdanlailesxwxssa = com.didichuxing.foundation.gson.hhdanlailesxwxssa_2.class)
    @hhdanlailefyrpxla(hhdanlailesxwxssa = hhdanlailelcxhvjs_2.class)
    @hhdanlailekqkddl(hhdanlailesxwxssa = "/channel/bind")
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.hhdanlailesxwxssa_2(hhdanlailesxwxssa = "") Map<String, Object> params,
                       @hhdanlailehpfnqlk(hhdanlailesxwxssa = ThreadType.MAIN)
                       RpcService.Callback<BindUrlBean> callback);


    /**
     * 到第三方平台进行鉴权操作
     */
    @hhdanlailejuqavtjcj
    @hhdanlailecwcop_2(hhdanlailesxwxssa = com.didichuxing.foundation.gson.hhdanlailesxwxssa_2.class)
    @hhdanlailefyrpxla(hhdanlailesxwxssa = hhdanlailelcxhvjs_2.class)
    @hhdanlailekqkddl(hhdanlailesxwxssa = "/channel/identity/verify")
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.hhdanlailesxwxssa_2(hhdanlailesxwxssa = "") Map<String, Object> params,
                          @hhdanlailehpfnqlk(hhdanlailesxwxssa = ThreadType.MAIN)
                          RpcService.Callback<IdentityBean> callback);

    /**
     * V2的验证接口
     */
    @hhdanlailejuqavtjcj
    @hhdanlailecwcop_2(hhdanlailesxwxssa = com.didichuxing.foundation.gson.hhdanlailesxwxssa_2.class)
    @hhdanlailefyrpxla(hhdanlailesxwxssa = hhdanlailelcxhvjs_2.class)
    @hhdanlailekqkddl(hhdanlailesxwxssa = "/v2/channel/identity/verify")
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.hhdanlailesxwxssa_2(hhdanlailesxwxssa = "") Map<String, Object> params,
                            @hhdanlailehpfnqlk(hhdanlailesxwxssa = ThreadType.MAIN)
                            RpcService.Callback<IdentityBean> callback);


    /**
     * 通过code获取UnionId
     * @param params 参数
     */
    @hhdanlailejuqavtjcj
    @hhdanlailecwcop_2(hhdanlailesxwxssa = com.didichuxing.foundation.gson.hhdanlailesxwxssa_2.class)
    @hhdanlailefyrpxla(hhdanlailesxwxssa = hhdanlailelcxhvjs_2.class)
    @hhdanlailekqkddl(hhdanlailesxwxssa = "/webapp/platform/oauth2/code2UnionId")
    Object code2UnionId(@com.didichuxing.foundation.rpc.annotation.hhdanlailesxwxssa_2(hhdanlailesxwxssa = "") Map<String, Object> params,
                        @hhdanlailehpfnqlk(hhdanlailesxwxssa = ThreadType.MAIN)
                        RpcService.Callback<UnionIdBean> callback);
}
