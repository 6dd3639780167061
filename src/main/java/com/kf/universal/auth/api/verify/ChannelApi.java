package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpBodySerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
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
 * annotation, and its Serialization names GsonSerializer instead of HttpBodySerializer.
 * Check both when copying one method to make another. A new method is reached only once
 * VerifyApiImpl calls it through payApi or commonApi.
 */
@Timeout(30000L)
public interface ChannelApi extends RpcService {

    /**
     * 查询绑定渠道列表
     */
    @Post
    @Deserialization(GsonDeserializer.class)
    @Serialization(GsonSerializer.class)
    @Path("/v2/channel/list")
    Object listChannels(@BodyParameter("")
                        @QueryParameter("") Map<String, Object> body,
                        @TargetThread(ThreadType.MAIN)
                        RpcService.Callback<VerifyBean> callback);


    /**
     * 和第三方平台绑定
     */
    @Post
    @Deserialization(GsonDeserializer.class)
    @Serialization(HttpBodySerializer.class)
    @Path("/channel/bind")
    Object bindChannel(@QueryParameter("") Map<String, Object> params,
                       @TargetThread(ThreadType.MAIN)
                       RpcService.Callback<BindUrlBean> callback);


    /**
     * 到第三方平台进行鉴权操作
     */
    @Post
    @Deserialization(GsonDeserializer.class)
    @Serialization(HttpBodySerializer.class)
    @Path("/channel/identity/verify")
    Object verifyIdentity(@QueryParameter("") Map<String, Object> params,
                          @TargetThread(ThreadType.MAIN)
                          RpcService.Callback<IdentityBean> callback);

    /**
     * V2的验证接口
     */
    @Post
    @Deserialization(GsonDeserializer.class)
    @Serialization(HttpBodySerializer.class)
    @Path("/v2/channel/identity/verify")
    Object verifyIdentityV2(@QueryParameter("") Map<String, Object> params,
                            @TargetThread(ThreadType.MAIN)
                            RpcService.Callback<IdentityBean> callback);


    /**
     * 通过code获取UnionId
     * @param params 参数
     */
    @Post
    @Deserialization(GsonDeserializer.class)
    @Serialization(HttpBodySerializer.class)
    @Path("/webapp/platform/oauth2/code2UnionId")
    Object code2UnionId(@QueryParameter("") Map<String, Object> params,
                        @TargetThread(ThreadType.MAIN)
                        RpcService.Callback<UnionIdBean> callback);
}
