/*
 * An immutable value built through Builder. Each setter stores one value and returns the builder
 * for chaining, and build copies the builder's current values into a new LogConfig. Nothing is
 * checked, so any value that was never set is null in the config.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What LogService is started with: the app, the log token and upload host, the device and phone
 * the logs belong to, and the handler that turns an uncaught exception into its crash message.
 */
public class LogConfig {
    private final Application application;
    private final String token;
    private final String baseUrl;
    private final String deviceId;
    private final String phone;
    private final CrashHandler crashHandler;

    /**
     * Copies each value, so setter calls made on the builder after build don't reach this config,
     * and one builder can build several configs.
     */
    private LogConfig(Builder builder) {
        application = builder.application;
        token = builder.token;
        baseUrl = builder.baseUrl;
        deviceId = builder.deviceId;
        phone = builder.phone;
        crashHandler = builder.crashHandler;
    }

    public Application getApplication() {
        return application;
    }

    public String getToken() {
        return token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    /** Null when the config has none: LogService then logs the plain stack trace. */
    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    /** Makes the crash message of an uncaught exception. */
    public interface CrashHandler {
        /**
         * LogService's uncaught-exception handler calls this with the crashing throwable and logs
         * the returned string under the tag "Crash".
         */
        String createCrashMessage(Throwable throwable);
    }

    /**
     * The fields start out null, and a setter called twice keeps the last value.
     */
    public static class Builder {
        private Application application;
        private String token;
        private String baseUrl;
        private String deviceId;
        private String phone;
        private CrashHandler crashHandler;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setCrashHandler(CrashHandler crashHandler) {
            this.crashHandler = crashHandler;
            return this;
        }

        /**
         * No validation: build succeeds even when application or baseUrl was never set.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
