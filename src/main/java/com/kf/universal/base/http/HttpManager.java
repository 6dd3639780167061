/*
 * Builds the common request parameters for RPC calls and signs them: buildBaseParams gathers app,
 * device and pay-order fields plus every stored key-value pair, and buildParams or mergeParams
 * hand that map, optionally overlaid with caller parameters, to a RequestSigner together with the
 * service object. createService builds RPC service instances through RpcServiceFactory with the
 * app key given at construction.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.suuid.SUUIDHelper;
import com.didi.sdk.util.SystemUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.safecollector.AppUniqueId;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.StorageUtil;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {
    private static final String TAG = "HttpManager";

    private Context context;
    private RequestSigner requestSigner;
    private String appKey;
    private UniversalPayParams payParams;

    public HttpManager(Context context, UniversalPayParams payParams, String appKey) {
        SystemUtil.init(context);
        this.context = context;
        requestSigner = new RequestSigner();
        this.payParams = payParams;
        this.appKey = appKey;
    }

    public <T extends RpcService> T createService(Class<T> serviceType) {
        return new RpcServiceFactory(context).newRpcService(serviceType,
                this.appKey);
    }

    public Map<String,Object> buildParams(Object service) {
        return this.requestSigner.sign(buildBaseParams(), service);
    }

    /**
     * Caller entries are put after the base ones, so a key present in both takes the caller's
     * value; a null or empty map just signs the base parameters.
     */
    public Map<String, Object> mergeParams(Map<String, String> params, Object service) {
        Map<String, String> baseParams = buildBaseParams();
        if (!CollectionUtil.isEmpty(params)) {
            baseParams.putAll(params);
        }
        return this.requestSigner.sign(baseParams, service);
    }

    protected Map<String, String> buildBaseParams() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("appversion", SystemUtil.getVersionName(context));
        paramMap.put("model", SystemUtil.getModel());
        paramMap.put("os", Build.VERSION.RELEASE);
        paramMap.put("channel", SystemUtil.getChannelId());
        // Order fields are added only when pay params were given, and their token can be replaced
        // below.
        if (payParams != null) {
            paramMap.put("oid", payParams.oid);
            paramMap.put("product_id", payParams.bid + "");
            paramMap.put("access_key_id", payParams.accessKeyId + "");
            paramMap.put("token", payParams.outToken);
        }
        // A failure at any step keeps the keys put so far and skips the rest, including the stored
        // entries.
        try {
            paramMap.put("lang", "zh-CN");
            paramMap.put("suuid", SUUIDHelper.getSUUID());
            paramMap.put("ddfp", SystemUtil.getIMEI());
            paramMap.put("uuid", StorageUtil.getString(context, "uuid"));
            // Overwrites the token taken from payParams with the stored one whenever this line is
            // reached.
            paramMap.put("token", StorageUtil.getString(context, "token"));
            paramMap.put("app_uni_id",
                    AppUniqueId.get(context));
            // Each stored pair is copied last as a string, so a stored key replaces any same-named
            // field above; pairs with a null key or value are skipped.
            Map<String, ?> kvs = StorageUtil.getAll(context);
            for (Map.Entry<String, ?> entry : kvs.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    paramMap.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        // Logs the parameter names only: their values hold the token and device ids.
        LogUtil.fi(TAG, "buildBaseParams-> " + paramMap.keySet());
        return paramMap;
    }


}
