/*
 * Routes SDK log messages to up to three sinks switched by static flags: a remote
 * SdkApi.LogCallback, Android logcat under the tag "veltefen", and a text file appended under
 * /sdcard/veltefen. The file is written only from log(), and only when console logging and
 * SessionConfig.fileLogEnabled are both on. logException follows the same remote and console
 * split.
 */
package com.veltefen.idocr.core;

import android.text.TextUtils;
import android.util.Log;

import com.veltefen.idocr.sdk.SdkApi;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EidLog {
    public static SdkApi.LogCallback logCallback = null;
    public static boolean remoteLogEnabled = false;
    public static boolean consoleLogEnabled = false;
    public static int logCount = 0;
    /**
     * Callers pass this as the level, and log() forwards to the remote callback only for levels 0
     * or above, so with the default of -1 those messages are not sent remotely.
     */
    public static int logLevelFilter = -1;

    /**
     * 追加写入本地日志文件
     */
    public static void writeToFile(String log) {
        // The directory is created first because FileWriter does not create missing parent
        // directories.
        makeDir("/sdcard/veltefen");
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd hh:mm:ss:SSS");
            String timestamp = dateFormat.format(new Date());
            String fileName = "/sdcard/veltefen/veltefenLog.txt";
            try (FileWriter writer = new FileWriter(fileName, true);
                 BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                // Each entry is the timestamp, "[]", the message and "\n", followed by newLine(),
                // so entries are separated by an empty line.
                bufferedWriter.write(timestamp + "[]" + log + "\n");
                bufferedWriter.newLine();
                bufferedWriter.flush();
            }
        } catch (IOException e) {
            // Write failures are only printed, so logging never passes an IOException to its
            // callers.
            e.printStackTrace();
        }
    }

    public static void log(String log, int logLevel) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        if (remoteLogEnabled && logCallback != null && logLevel >= 0) {
            logCallback.log(log);
        }
        if (consoleLogEnabled) {
            // wholeLog keeps the full text because the loop below shortens log.
            String wholeLog = log;
            // Long messages are sent to logcat in 1994-character slices, e.g. 4000 characters are
            // logged as 1994, 1994 and 12.
            while (log.length() > 1994) {
                String logContent = log.substring(0, 1994);
                log = log.substring(1994);
                Log.e("veltefen", logContent);
            }
            Log.e("veltefen", log);
            try {
                // 写入本地
                if (SessionConfig.fileLogEnabled) {
                    writeToFile(wholeLog);
                }
            }catch (Exception e){}
        }
    }

    public static void logException(Exception ex) {
        if (remoteLogEnabled && logCallback != null) {
            logCallback.logException(ex);
        }
        if (consoleLogEnabled) {
            ex.printStackTrace();
        }
    }

    public static void makeDir(String path) {
        File file = new File(path);
        //如果文件夹不存在则创建
        if (!file.exists()) {
            // mkdir creates only the last path element, and its result is ignored.
            file.mkdir();
        }
    }
}
