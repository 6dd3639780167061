/*
 * Groups the callback interfaces an app implements for the SDK: one receives log lines and
 * exceptions, the other receives the outcome of a card read.
 */
package com.veltefen.idocr.sdk;

/**
 * The callbacks an app hands the eID SDK.
 */
public class SdkApi {

    /** Receives the SDK's log lines when remote logging is on. */
    public interface LogCallback {
        void log(String log);

        void logException(Exception ex);
    }

    /** Receives the outcome of a card read. */
    public interface ResultCallback {
    }
}
