/*
 * Builds request maps from method arguments and stored common parameters, then sends them through
 * one of two ChannelApi proxies created in the constructor. payApi handles channel listing,
 * binding and identity checks, and commonApi handles the code-to-union-id exchange. The context
 * kept at construction is used to read the common parameters and the stored token through
 * StorageUtil. Numeric ids are turned into strings before they go into a map. Results come back
 * only through the callback.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.StorageUtil;

import java.util.HashMap;
import java.util.Map;

public class VerifyApiImpl implements VerifyApi {
    /**
     * Proxy whose paths resolve under the pay base address set in the constructor; every method
     * except getUnionId sends through it.
     */
    private ChannelApi payApi;     // 支付域名下的接口

    private ChannelApi commonApi;  // 通用api

    private Context context;

    public static final String businessChannelListKey = "businessChannelList";  // 渠道列表

    public static final String tokenKey = "token";     // token

    public static final String channelIdKey = "channel_id";

    public static final String unifiedProductIdKey = "unifiedProductId";

    public static final String publicParamKey = "publicParam";

    public static final String codeKey = "code";

    public static final String authCodeKey = "auth_code";

    public static final String openIdKey = "open_id";

    public static final String openKeyKey = "open_key";

    public static final String appIdKey = "app_id";

    public static final String sourceKey = "source";

    public static final String callerKey = "caller";

    public static final String opTypeKey = "op_type";

    public static final String priceKey = "price";

    /**
     * Accepted values of verifyIdentity's opType, each picking the key that carries the value: 2
     * selects auth_code, 1 selects open_id, 3 selects open_key.
     */
    public static final int opTypeAuthCodeValue = 2;

    public static final int opTypeOpenIdValue = 1;

    public static final int opTypeOpenKeyValue = 3;

    public static final String paramsKey = "params";

    public static final String appSourceKey = "appSource";

    public VerifyApiImpl(Context context) {
        this.context = context;

        // Each proxy gets its own RpcServiceFactory; the base address given here is prefixed to
        // the Path of every ChannelApi method called on that proxy.
        payApi = new RpcServiceFactory(context).newRpcService(ChannelApi.class, "https://pay.service.example/web_wallet/passenger/pay");

        commonApi = new RpcServiceFactory(context).newRpcService(ChannelApi.class, "https://common.service.example");
    }


    @Override
    public void getChannelList(RpcService.Callback<VerifyBean> callback) {
        // Passes a null token, a null app source and a trade id of 0, so the body sends
        // unifiedProductId as "0".
        queryVerifyChannels(null, null, 0, false, 0, callback);
    }

    @Override
    public void queryVerifyChannels(String paramsStr, String prepayToken, int outTradeId,
                                    boolean isBlueDot, int tripType,
           RpcService.Callback<VerifyBean> callback) {
        // Starts from the common parameters at the top level rather than nesting them under
        // publicParam as the other pay calls do; a put below replaces any same-named key already
        // in them.
        Map<String, Object> bodyMap = commonParams();
        bodyMap.put(tokenKey, prepayToken);
        bodyMap.put(unifiedProductIdKey,String.valueOf(outTradeId));
        bodyMap.put(appSourceKey, paramsStr);

        payApi.listChannels(bodyMap, callback);
    }

    private HashMap<String, Object> commonParams() {
        return StorageUtil.getCommonParams(context);
    }
    /**
     * 绑定渠道
     */
    @Override
    public void getBindUrl(int channelId, String tradeToken, RpcService.Callback<BindUrlBean> callback) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put(tokenKey, tradeToken);
        bodyMap.put(channelIdKey,String.valueOf(channelId));
        // The common parameters go in as a nested map under publicParam, not merged into the top
        // level.
        bodyMap.put(publicParamKey, commonParams());

        payApi.bindChannel(bodyMap, callback);
    }

    /**
     * 鉴权接口
     * @param opType 鉴权类型
     * @param optValue 鉴权值
     */
    @Override
    public void verifyIdentity(int channelId, String tradeToken, int outTradeId,
                               int opType, String optValue,
                               RpcService.Callback<IdentityBean> callback) {

        // Stays empty for any opType outside 1, 2 and 3, and then neither op_type nor a value key
        // is sent. Example: opType 1 with value "x" adds op_type "1" and open_id "x".
        String keyOpType = "";
        switch (opType) {
            case opTypeAuthCodeValue: {
                keyOpType = authCodeKey;
                break;
            }
            case opTypeOpenIdValue: {
                keyOpType = openIdKey;
                break;
            }
            case opTypeOpenKeyValue: {
                keyOpType = openKeyKey;
                break;
            }
        }

        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put(tokenKey, tradeToken);
        bodyMap.put(channelIdKey, String.valueOf(channelId));
        bodyMap.put(unifiedProductIdKey, String.valueOf(outTradeId));
        if (!TextUtils.isEmpty(keyOpType)) {
            bodyMap.put(opTypeKey, String.valueOf(opType));
            bodyMap.put(keyOpType, optValue);
        }
        bodyMap.put(publicParamKey, commonParams());

        payApi.verifyIdentity(bodyMap, callback);
    }

    /**
     * v2的
     */
    @Override
    public void verifyIdentityV2(int channelId, int outTradeId, RpcService.Callback<IdentityBean> callback) {
        Map<String, Object> bodyMap = new HashMap<>();

        // The token comes from storage under the literal key "token", not from the caller.
        String token = StorageUtil.getString(context, "token");
        bodyMap.put(tokenKey, token);
        bodyMap.put(channelIdKey, String.valueOf(channelId));
        bodyMap.put(unifiedProductIdKey, String.valueOf(outTradeId));
        bodyMap.put(publicParamKey, commonParams());

        payApi.verifyIdentityV2(bodyMap, callback);
    }

    @Override
    public void getUnionId(String appid, String code, RpcService.Callback<UnionIdBean> callback) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put(codeKey, code);
        // Source and caller are fixed strings; only the app id and code change from call to call.
        bodyMap.put(sourceKey, "weixin_mini");
        bodyMap.put(callerKey, "pay_verify");
        bodyMap.put(appIdKey, appid);

        commonApi.code2UnionId(bodyMap, callback);
    }

}
