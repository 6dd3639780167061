/*
 * Handles business data returned from the card. A 38- or 40-character string starting with
 * "000000" or "F" has its prefix cut off. The rest is SM4-decrypted through EIDReadCardJNI,
 * hashed, re-encrypted with SessionConfig.keyIndex and uploaded through ReportUploader. The hash
 * also sets SessionConfig.cardUid and, when no sessionId exists yet, rewrites part of
 * SessionConfig.requestId. On that path the caller gets back the leading code, not the payload.
 */
package com.veltefen.idocr.core;

import android.text.TextUtils;

import com.veltefen.jni.EIDReadCardJNI;

public class DidDataHandler {
    public static DidDataHandler instance = null;

    /**
     * Creates the shared handler on the first call; later calls return the same object.
     */
    public static DidDataHandler getInstance() {
        if (instance == null) {
            synchronized (DidDataHandler.class) {
                if (instance == null) {
                    instance = new DidDataHandler();
                }
            }
        }
        return instance;
    }

    //拆分did数据
    public String splitDidData(String data) {
        EidLog.log("业务数据返回" + data, EidLog.logLevelFilter);
        // Input that is empty, not 38 or 40 characters long, or without either prefix is returned
        // unchanged, so callers get the raw data back when it is not this kind of record.
        if (TextUtils.isEmpty(data) || (data.length() != 38 && data.length() != 40)
                || !(data.startsWith("000000") || data.startsWith("F"))) {
            return data;
        }
        int extraOffset =0;
        String leadingCode ;
        // A 40-character input carries two extra leading characters, so the cut moves from 6 to 8
        // and the first 8 characters become leadingCode. A 38-character input always uses
        // "000000". In both cases 32 characters are decrypted, e.g. substring(8) of 40 or
        // substring(6) of 38.
        if (data.length() == 40) {
            extraOffset = 2;
            leadingCode = data.substring(0, 8);
        }else {
            leadingCode="000000";
        }
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + data,
                EidLog.logLevelFilter);
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did 截取  " + data.substring(
                6 + extraOffset), EidLog.logLevelFilter);

        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + data.substring(6 + extraOffset, 7 + 24  + extraOffset),
                EidLog.logLevelFilter);
        // The decrypted text is hashed before anything else uses it, so the upload and cardUid
        // both come from the hash, not from the decrypted text.
        data = HashUtil.hash(EIDReadCardJNI.getInstance()
                .SM4DecryptJNI(data.substring(6 + extraOffset), 0));
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密",
                EidLog.logLevelFilter);
        final String encryptedData = EIDReadCardJNI.getInstance()
                .encryptJNI(data, 3, SessionConfig.keyIndex);
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密后  在SM4加密",
                EidLog.logLevelFilter);

        SessionConfig.cardUid = data.substring(0, 17);

        if (TextUtils.isEmpty(SessionConfig.sessionId)) {
            // Only without a sessionId: the text of requestId from index getBlockSize() on (8 by
            // default) is taken, and String.replace swaps every occurrence of that text for
            // cardUid.
            SessionConfig.requestId = SessionConfig.requestId.replace(SessionConfig.requestId.substring(SessionConfig.getBlockSize()), SessionConfig.cardUid);
        }
        EidLog.log("    splitDIDFirstData mreqid updated",
                EidLog.logLevelFilter);

        // Upload failures are logged and swallowed, so the caller still receives leadingCode.
        try {
            ReportUploader.upload(encryptedData);
        }catch (Exception e){
            EidLog.log("splitDIDFirstData Exception"+e.getMessage(),
                    EidLog.logLevelFilter);
        }

        return leadingCode;
    }
}
