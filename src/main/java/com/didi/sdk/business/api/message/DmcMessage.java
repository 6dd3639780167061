/*
 * Holds one pushed message: routing metadata plus a body of type T parsed from JSON with Gson. One
 * constructor copies the metadata from a UnifyReq protobuf and parses its msg_body string. The
 * other takes only a JSONObject body and fills the metadata with UnifyReq defaults and empty
 * strings. In both, the target type comes from TypeResolver applied to the MessageBodyType
 * argument, and a Gson parse failure propagates to the caller.
 */
package com.didi.sdk.business.api.message;

import com.didi.sdk.business.api.facade.MessageBodyType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class DmcMessage<T> {

    /**
     * 错误码
     */
    public @interface ErrorCode {
        /**
         * Members of an annotation type are implicitly public static final, so these work as plain
         * int constants named after their values.
         */
        int ERROR_10034 = 10034;
        int ERROR_16000 = 16000;
        int ERROR_991001 = 991001;
        int ERROR_991003 = 991003;
        int ERROR_990005 = 990005;
        int ERROR_10011 = 10011;
        int ERROR_90001 = 90001;
        int ERROR_90000 = 90000;
        int ERROR_10061 = 10061;
        int ERROR_991002 = 991002;
        int ERROR_15000 = 15000;
    }

    private static final String TAG = "DmcMsg -> ";
    /**
     * UnifyReq pb
     */
    public  Integer id;

    /**
     * message ID
     */
    public  String messageId;

    /**
     * 透传消息类型
     */
    public  String msgType;

    /**
     * 业务线ID
     */
    public Integer businessId;

    /**
     * 失效时间
     */
    public  Integer expireTime;

    /**
     * 优先级
     */
    public  String level;

    /**
     * 通道
     */
    public  String media;


    /**
     * 透传消息
     */
    public T msgBody;

    /**
     * 从UnifyReq构建
     * @param unifyReq
     */
    public DmcMessage(UnifyReq unifyReq, MessageBodyType<T> type) throws JsonParseException{
        id = unifyReq.id;
        messageId = unifyReq.msg_id;
        msgType = unifyReq.msg_type;
        businessId = unifyReq.business_id;
        expireTime = unifyReq.expire_time;
        level = unifyReq.level;
        media = unifyReq.media;
        Gson gson = new Gson();
        // A malformed msg_body makes Gson throw JsonSyntaxException, a subclass of
        // JsonParseException, so no message object is created.
        msgBody = gson.fromJson(unifyReq.msg_body,
                TypeResolver.resolve(type));
    }

    /**
     * 从JSONObject构建
     * @param msgBody
     */
    public DmcMessage(JSONObject msgBody, MessageBodyType<T> type) throws JsonParseException {
        // No UnifyReq is available here, so numeric fields take the UnifyReq defaults and string
        // fields become empty rather than null.
        id = UnifyReq.DEFAULT_ID;
        messageId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        Gson gson = new Gson();
        // Goes through the JSONObject's string form because Gson cannot read org.json objects
        // directly.
        this.msgBody = gson.fromJson(msgBody.toString(),
                TypeResolver.resolve(type));
    }

}
