package com.veltefen.idocr.core;

import android.text.TextUtils;

import com.veltefen.jni.EIDReadCardJNI;

public class DidDataHandler {
    public static DidDataHandler instance = null;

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
        if (TextUtils.isEmpty(data) || (data.length() != 38 && data.length() != 40)
                || !(data.startsWith("000000") || data.startsWith("F"))) {
            return data;
        }
        int first_code =0;
        String first_code_0 ;
        if (data.length() == 40) {
            first_code = 2;
            first_code_0 = data.substring(0, 8);
        }else {
            first_code_0="000000";
        }
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + data,
                EidLog.logLevelFilter);
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did 截取  " + data.substring(
                6 + first_code), EidLog.logLevelFilter);

        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + data.substring(6 + first_code, 7 + 24  + first_code),
                EidLog.logLevelFilter);
        data = HashUtil.hash(EIDReadCardJNI.getInstance()
                .SM4DecryptJNI(data.substring(6 + first_code), 0));
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密",
                EidLog.logLevelFilter);
        final String data_dress = EIDReadCardJNI.getInstance()
                .encryptJNI(data, 3, SessionConfig.keyIndex);
        EidLog.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密后  在SM4加密",
                EidLog.logLevelFilter);

        SessionConfig.cardUid = data.substring(0, 17);

        if (TextUtils.isEmpty(SessionConfig.sessionId)) {
            SessionConfig.requestId = SessionConfig.requestId.replace(SessionConfig.requestId.substring(SessionConfig.getBlockSize()), SessionConfig.cardUid);
        }
        EidLog.log("    splitDIDFirstData mreqid updated",
                EidLog.logLevelFilter);

        try {
            ReportUploader.upload(data_dress);
        }catch (Exception e){
            EidLog.log("splitDIDFirstData Exception"+e.getMessage(),
                    EidLog.logLevelFilter);
        }

        return first_code_0;
    }
}
