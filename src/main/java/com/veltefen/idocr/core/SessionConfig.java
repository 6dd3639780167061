/*
 * Holds process-wide session state as static fields that other classes such as DidDataHandler and
 * EidLog read and write directly: callbacks, identifiers, retry and timing settings, crypto
 * parameters and logging switches. The methods derive values from these fields: a lazily cached
 * device id, its uppercase hash, a block size that defaults to 8, and a result-code check.
 */
package com.veltefen.idocr.core;

import android.content.Context;
import android.text.TextUtils;

import com.veltefen.idocr.sdk.SdkApi;

public class SessionConfig {
    public static SdkApi.ResultCallback resultCallback = null;
    public static boolean isCancelled = false;
    public static String sessionId;
    public static String errorId;
    public static Context appContext = null;
    public static boolean isAutoRetry = true;
    public static int sequenceNo = 0;
    public static String channelCode = "";
    public static String bizType;
    public static String deviceSeed;
    public static String deviceId;
    public static String defaultCode = "100000";
    public static int resultCode = 0;
    public static int statusCode = 0;
    public static int retryCount;
    public static int maxAttempts = 3;
    public static long startTime;
    public static long expireTime;
    public static String payload;
    public static int magicCode = 48810;
    public static String requestId;
    public static String accessToken;
    public static boolean verifyEnabled = true;
    public static boolean isSecureMode = true;
    public static int lastErrorCode = -1;
    public static int blockSize = 0;
    public static boolean forceDefaultLength = false;
    /**
     * DidDataHandler passes this to encryptJNI when it re-encrypts the hashed DID data.
     */
    public static int keyIndex = 0;
    public static int keyLengthBits = 0x80;
    public static boolean hasError = false;
    public static String sdkToken = "";
    public static boolean isLogEnabled = true;
    /**
     * Enables EidLog's file output, which also needs EidLog.consoleLogEnabled.
     */
    public static boolean fileLogEnabled;
    public static boolean isTestMode;
    public static boolean hasDidData;
    /**
     * Set by DidDataHandler to the first 17 characters of the hashed DID data; it stays empty
     * until then.
     */
    public static String cardUid = "";
    public static boolean needsUpload = false;
    public static String userName;

    public static int readTimeout=0;
    public static int writeTimeout=0;

    // 设备标识的哈希值(大写)，无法获取时返回全F
    public static String getDeviceHash() {
        // May fill and cache deviceId from appContext.
        String str = getDeviceId();
        if (TextUtils.isEmpty(str)) {
            // The same fallback is returned both for a missing device id and for an empty hash, so
            // callers never receive null or an empty string.
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        str = HashUtil.hash(str);
        EidLog.log("md5" + str, EidLog.logLevelFilter);
        if (TextUtils.isEmpty(str)) {
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        return str.toUpperCase();
    }

    public static boolean isCodeOk() {
        // Any non-negative resultCode counts as success, and -13010 is the one negative value that
        // is also accepted.
        return resultCode >= 0 || resultCode == -13010;
    }

    public static int getBlockSize() {
        // forceDefaultLength overrides a configured blockSize, and an unset blockSize of 0 also
        // gives 8. For example, blockSize 16 is returned only when forceDefaultLength is false.
        if (forceDefaultLength) {
            return 8;
        } else {
            if (blockSize == 0) {
                return 8;
            } else {
                return blockSize;

            }
        }
    }

    public static String getDeviceId() {
        // The device id is fetched from DeviceInfo once and cached. Without appContext the field
        // is returned as it stands, and a later call tries the fetch again.
        if (TextUtils.isEmpty(deviceId)) {
            if (appContext != null) {
                deviceId = DeviceInfo.getDeviceId(appContext);
            }
        }
        return deviceId;
    }
}
